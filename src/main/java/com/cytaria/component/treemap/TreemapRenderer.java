/*
 * Emits an empty div identified by the component's client id and then a Treemap widget script
 * bound to that id, with the url always set and width and height set only when present. encodeEnd
 * calls the markup step first, so the target element comes before its initialisation script.
 */
package com.cytaria.component.treemap;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component", rendererType = "com.cytaria.component.TreemapRenderer")
public class TreemapRenderer extends CoreRenderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // A null context is rejected with an explicit NullPointerException before anything is cast
        // or written.
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        Treemap treemap = (Treemap) component;
        encodeMarkup(context, treemap);
        encodeScript(context, treemap);
    }

    protected void encodeMarkup(FacesContext context, Treemap treemap) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.startElement("div", treemap);
        writer.writeAttribute("id", treemap.getClientId(), null);
        writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Treemap treemap) throws IOException {
        String clientId = treemap.getClientId();
        String widgetVar = treemap.resolveWidgetVar();

        WidgetBuilder wb = getWidgetBuilder(context);
        wb.init(Treemap.class.getSimpleName(), widgetVar, clientId);

        // Only the two size options are guarded by null checks; url is passed as is.
        wb.attr("url", treemap.getUrl());
        if (treemap.getWidth() != null) {
            wb.attr("width", treemap.getWidth());
        }
        if (treemap.getHeight() != null) {
            wb.attr("height", treemap.getHeight());
        }

        wb.finish();
    }
}

/*
 * Renders a component as an empty div carrying its client id, followed by a widget initialisation
 * script keyed by that same id. encodeEnd does both in order, so the markup exists before the
 * script that refers to it. The script always passes the component's url and passes width and
 * height only when they are set.
 */
package com.cytaria.component.partition;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component", rendererType = "com.cytaria.component.PartitionRenderer")
public class PartitionRenderer extends CoreRenderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // Fails fast with a message before the cast and before any use of the response writer.
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        Partition partition = (Partition) component;
        encodeMarkup(context, partition);
        encodeScript(context, partition);
    }

    protected void encodeMarkup(FacesContext context, Partition partition) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.startElement("div", partition);
        writer.writeAttribute("id", partition.getClientId(), null);
        writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Partition partition) throws IOException {
        String clientId = partition.getClientId();
        String widgetVar = partition.resolveWidgetVar();

        WidgetBuilder wb = getWidgetBuilder(context);
        wb.init(Partition.class.getSimpleName(), widgetVar, clientId);

        wb.attr("url", partition.getUrl());
        // Null sizes are left out of the widget options entirely rather than sent as null.
        if (partition.getWidth() != null) {
            wb.attr("width", partition.getWidth());
        }
        if (partition.getHeight() != null) {
            wb.attr("height", partition.getHeight());
        }

        wb.finish();
    }
}

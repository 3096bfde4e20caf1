/*
 * Writes an empty placeholder div whose id is the component's client id, then emits a widget
 * script under the Percentagechange class name that targets the same id. Within encodeEnd the
 * markup is written before the script. The url option is always included, while width and height
 * are added only when non-null.
 */
package com.cytaria.component.percentagechange;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component", rendererType = "com.cytaria.component.PercentagechangeRenderer")
public class PercentagechangeRenderer extends CoreRenderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        // The cast throws ClassCastException if this renderer is paired with a component of
        // another type.
        Percentagechange percentagechange = (Percentagechange) component;
        encodeMarkup(context, percentagechange);
        encodeScript(context, percentagechange);
    }

    protected void encodeMarkup(FacesContext context, Percentagechange percentagechange) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        writer.startElement("div", percentagechange);
        writer.writeAttribute("id", percentagechange.getClientId(), null);
        writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Percentagechange percentagechange) throws IOException {
        String clientId = percentagechange.getClientId();
        String widgetVar = percentagechange.resolveWidgetVar();

        // init opens the script for the widget variable and client id, each attr adds one option,
        // and finish closes it, so every attr call must sit between the two.
        WidgetBuilder wb = getWidgetBuilder(context);
        wb.init(Percentagechange.class.getSimpleName(), widgetVar, clientId);

        wb.attr("url", percentagechange.getUrl());
        if (percentagechange.getWidth() != null) {
            wb.attr("width", percentagechange.getWidth());
        }
        if (percentagechange.getHeight() != null) {
            wb.attr("height", percentagechange.getHeight());
        }

        wb.finish();
    }
}

/*
 * Renders a Wordcloud as an empty div carrying the component's client id, followed by a script
 * from PrimeFaces' WidgetBuilder that creates the client-side Wordcloud widget for that id with
 * the component's settings.
 */
package com.cytaria.component.wordcloud;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = Wordcloud.COMPONENT_FAMILY, rendererType = Wordcloud.DEFAULT_RENDERER)
public class WordcloudRenderer extends CoreRenderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        Wordcloud wordcloud = (Wordcloud) component;

        // The markup is written first, so the div that the script names by client id comes before
        // the script in the response.
        encodeMarkup(context, wordcloud);
        encodeScript(context, wordcloud);
    }

    protected void encodeMarkup(FacesContext context, Wordcloud wordcloud)
            throws IOException {

        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", wordcloud);
        writer.writeAttribute("id", wordcloud.getClientId(), null);
        writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Wordcloud wordcloud)
            throws IOException {
        String clientId = wordcloud.getClientId();
        String widgetVar = wordcloud.resolveWidgetVar();

        WidgetBuilder wb = getWidgetBuilder(context);
        // The widget name is the class's simple name, "Wordcloud", and the widget is registered
        // under widgetVar for the element with clientId.
        wb.init(Wordcloud.class.getSimpleName(), widgetVar, clientId);
        wb.attr("url", wordcloud.getUrl());
        if(wordcloud.getWidth()!=null){
            wb.attr("width", wordcloud.getWidth());
        }
        if(wordcloud.getHeight()!=null){
            wb.attr("height", wordcloud.getHeight());
        }
        // Color and font are always written, with "colored" and "Impact" as the getters' defaults.
        wb.attr("color", wordcloud.getColor());
        wb.attr("font", wordcloud.getFont());
        if(wordcloud.getPadding()!=null){
            wb.attr("padding", wordcloud.getPadding());
        }
        if(wordcloud.getRotate()!=null){
            wb.attr("rotate", wordcloud.getRotate());
        }
        
        // finish closes the widget options and writes the script to the response.
        wb.finish();
    }

}

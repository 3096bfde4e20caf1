/*
 * Renders the component as an empty div with its client id. It then emits a PrimeFaces widget
 * script that always carries the url option, plus width and height only when they are set. The
 * renderer is registered under literal family and renderer-type strings, so these must match the
 * component's own values for it to be selected.
 */
package com.cytaria.component.dendrogram;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component" , 
    rendererType = "com.cytaria.component.DendrogramRenderer")
public class DendrogramRenderer extends CoreRenderer {
    
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    	
		if(context == null) {
			
			throw new NullPointerException("No context defined!");
		}

        Dendrogram dendrogram = (Dendrogram) component;

		encodeMarkup(context, dendrogram);
        encodeScript(context, dendrogram);
    }
	
	protected void encodeMarkup(FacesContext context, Dendrogram dendrogram) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("div", dendrogram);
		// getClientId() without an argument looks up the current FacesContext. encodeScript uses
		// the same form, so the div id and the widget id agree.
		writer.writeAttribute("id", dendrogram.getClientId(), null);
		writer.endElement("div");
	}
	
	protected void encodeScript(FacesContext context, Dendrogram dendrogram) throws IOException {
        
		String clientId = dendrogram.getClientId();
		String widgetVar = dendrogram.resolveWidgetVar();
		WidgetBuilder wb = getWidgetBuilder(context);
		wb.init(Dendrogram.class.getSimpleName(), widgetVar, clientId);
		// url is always added to the options, even when it is null.
		wb.attr("url", dendrogram.getUrl());

		// A null width or height is left out of the widget options entirely rather than sent as
		// null.
		if (dendrogram.getWidth() != null) {

			wb.attr("width", dendrogram.getWidth());
		}

		if (dendrogram.getHeight() != null) {

			wb.attr("height", dendrogram.getHeight());
		}

		wb.finish();
    }
}

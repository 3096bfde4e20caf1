/*
 * Renders the component as an empty div carrying its id, classes and style, then emits a
 * PrimeFaces widget script whose options come from the component's getters. encodeEnd produces all
 * the output, markup first so the div precedes the script that targets its client id.
 * encodeChildren is empty and getRendersChildren returns true, so no child components are written.
 */
package com.cytaria.component.backstretch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = BackstretchBase.COMPONENT_FAMILY , 
    rendererType = BackstretchBase.DEFAULT_RENDERER)
public class BackstretchRenderer extends CoreRenderer {
	
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    	
		// Fails fast with a message rather than later inside context.getResponseWriter().
		if(context == null) {
			
			throw new NullPointerException("No context defined!");
		}

        // The component must be a Backstretch; any other type throws ClassCastException.
        Backstretch backstretch = (Backstretch) component;

        encodeMarkup(context, backstretch);
        encodeScript(context, backstretch);
    }

    protected void encodeMarkup(FacesContext context, Backstretch backstretch) throws IOException {
        
		ResponseWriter writer = context.getResponseWriter();
        String style = backstretch.getStyle();
        String styleClass = backstretch.getStyleClass();
		// The base class always comes first, e.g. a styleClass of "hero" gives "ui-backstretch
		// hero".
		styleClass = (styleClass == null) ? "ui-backstretch" :
			"ui-backstretch " + styleClass;

		writer.startElement("div", backstretch);
		writer.writeAttribute("id", backstretch.getClientId(context), "id");
		writer.writeAttribute("class", styleClass, "styleClass");
		if (style != null) {
			
			writer.writeAttribute("style", style, "style");
		}

		writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Backstretch backstretch) throws IOException {
		
		WidgetBuilder wb = getWidgetBuilder(context);
		// Gson serializes with an explicit List<String> type, so a list holding a.jpg and b.jpg
		// becomes the JSON array text ["a.jpg","b.jpg"], which is passed as the images option.
		String images = new Gson().toJson(backstretch.getImages(), 
			new TypeToken<List<String>>(){}.getType());
		// The widget name is the simple class name "Backstretch". It is bound to the resolved
		// widget variable and to the div's client id.
		wb.init(Backstretch.class.getSimpleName(), backstretch.resolveWidgetVar(), 
			backstretch.getClientId(context))
				.attr("images", images)
				.attr("fullScreen", backstretch.isFullScreen())
				.attr("centeredX", backstretch.isCenteredX())
				.attr("centeredY", backstretch.isCenteredY())
				.attr("fade", backstretch.getFade())
				.attr("duration", backstretch.getDuration());
		wb.finish();
    }

    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// Rendering happens on encodeEnd
    }

    @Override
    public boolean getRendersChildren() {
		
		return true;
    }
}

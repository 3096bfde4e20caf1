/*
 * Renders a countdown as an empty span followed by an inline script that looks that span up by
 * client id. encodeEnd writes the markup before the script. Because getRendersChildren returns
 * true and encodeChildren is empty, child components are never written.
 */
package com.cytaria.component.countdown;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;

@FacesRenderer(componentFamily = CountdownBase.COMPONENT_FAMILY , 
    rendererType = CountdownBase.DEFAULT_RENDERER)
public class CountdownRenderer extends CoreRenderer {
    
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    	
		if(context == null) {
			
			throw new NullPointerException("No context defined!");
		}

        // Throws ClassCastException if this renderer is bound to a component that is not a
        // Countdown.
        Countdown countdown = (Countdown) component;

        encodeMarkup(context, countdown);
		encodeScript(context, countdown);
    }

    protected void encodeMarkup(FacesContext context, Countdown countdown) throws IOException {
        
        ResponseWriter writer = context.getResponseWriter();
        String style = countdown.getStyle();
        String styleClass = countdown.getStyleClass();
		// The component class always comes first: a styleClass of "wide" gives COMPONENT_CLASS,
		// then a space, then "wide".
		styleClass = (styleClass == null) ? Countdown.COMPONENT_CLASS :
			Countdown.COMPONENT_CLASS + " " + styleClass;
        
		writer.startElement("span", countdown);
		writer.writeAttribute("id", countdown.getClientId(context), "id");
		writer.writeAttribute("class", styleClass, "styleClass");
		// Without a style the attribute is left out instead of being written empty.
		if (style != null) {
			
			writer.writeAttribute("style", style, "style");
		}
		writer.endElement("span");
    }

	/**
	 * countdown.js is loaded at the end of the body, so the script waits for the window load
	 * event. Its callback form then rewrites the span with the time left every second.
	 */
	protected void encodeScript(FacesContext context, Countdown countdown) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("script", countdown);
		writer.writeAttribute("type", "text/javascript", null);
		// The value goes into the script as a number of milliseconds, so 90000 becomes new
		// Date(90000); the callback then sets the span's textContent to the string form of what
		// countdown passes it.
		writer.writeText("window.addEventListener(\"load\", function() {"
				+ "var span = document.getElementById(\"" + countdown.getClientId(context) + "\");"
				+ "countdown(new Date(" + countdown.getValue() + "), function(ts) {"
				+ "span.textContent = ts.toString(); }); });", null);
		writer.endElement("script");
    }

    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// Rendering happens on encodeEnd
    }

    /**
     * Returning true makes JSF call the empty encodeChildren instead of rendering the children
     * itself.
     */
    @Override
    public boolean getRendersChildren() {
		
		return true;
    }
}

/*
 * Writes a span carrying the component's id, classes and style, with its number as text, then a
 * PrimeFaces widget script that carries only the delay and time options. encodeEnd performs both
 * steps in that order. Children are never written, because getRendersChildren returns true and
 * encodeChildren does nothing.
 */
package com.cytaria.component.countup;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = CountupBase.COMPONENT_FAMILY , 
    rendererType = CountupBase.DEFAULT_RENDERER)
public class CountupRenderer extends CoreRenderer {
    
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    	
		if(context == null) {
			
			throw new NullPointerException("No context defined!");
		}

        // The component must be a Countup; other component types throw ClassCastException.
        Countup countup = (Countup) component;

        encodeMarkup(context, countup);
		encodeScript(context, countup);
    }
    
	protected void encodeScript(FacesContext context, Countup countup) throws IOException {
		
		WidgetBuilder wb = getWidgetBuilder(context);
		// The number is not one of the widget options; it reaches the client only as the span's
		// text.
		wb.init(Countup.class.getSimpleName(), countup.resolveWidgetVar(), 
			countup.getClientId(context))
				.attr("delay", countup.getDelay())
				.attr("time", countup.getTime());
		wb.finish();
    }

    protected void encodeMarkup(FacesContext context, Countup countup) throws IOException {
        
        ResponseWriter writer = context.getResponseWriter();
        String style = countup.getStyle();
        String styleClass = countup.getStyleClass();
        Integer value = countup.getValue();
		// The base class comes first, e.g. a styleClass of "big" yields "ui-countup big".
		styleClass = (styleClass == null) ? "ui-countup" :
			"ui-countup " + styleClass;
        
		writer.startElement("span", countup);
		writer.writeAttribute("id", countup.getClientId(context), "id");
		writer.writeAttribute("class", styleClass, "styleClass");
		if (style != null) {
			
			writer.writeAttribute("style", style, "style");
		}
		
		if (value != null) {
			
			// writeText writes the number's string form, e.g. 1500 becomes "1500". The property
			// name is passed as null.
			writer.writeText(value, null);
		}
		
		writer.endElement("span");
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

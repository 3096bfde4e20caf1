/*
 * Writes a Holder as a single img element. It has no src; instead data-src encodes the size and
 * colours as a holder.js path with a query. The element also gets an alt text of the size and a
 * data-holder-rendered flag.
 */
package com.cytaria.component.holder;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;
import javax.faces.render.Renderer;

@FacesRenderer(componentFamily = "com.cytaria.component",
	rendererType = "com.cytaria.component.HolderRenderer")
public class HolderRenderer extends Renderer {

	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		if (context == null) {
			throw new NullPointerException("No context defined!");
		}

		Holder holder = (Holder) component;
		encodeMarkup(context, holder);
	}

	protected void encodeMarkup(FacesContext context, Holder holder)
		throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement("img", holder);
		// getClientId() without a context uses the current FacesContext.
		writer.writeAttribute("id", holder.getClientId(), null);

		// With defaults this yields holder.js/251x99?bg=#abe5ab&fg=#88b788; the writer escapes the
		// ampersand in the attribute.
		StringBuilder dataSrc = new StringBuilder("holder.js/");
		dataSrc.append(holder.getWidth()).append("x").append(holder.getHeight());
		dataSrc.append("?").append("bg=").append(holder.getBg());
		dataSrc.append("&").append("fg=").append(holder.getFg());
		writer.writeAttribute("data-src", dataSrc, null);
		
		// The literal "alt=" prefix ends up in the alt text itself, so a default holder gets
		// alt="alt=251x99".
		StringBuilder alt = new StringBuilder("alt=");
		alt.append(holder.getWidth()).append("x").append(holder.getHeight());
		writer.writeAttribute("alt", alt, null);
		
		writer.writeAttribute("data-holder-rendered", true, null);
		
		writer.endElement("img");
	}
}

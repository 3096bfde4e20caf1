/*
 * Renders an Identicon as an img element, then an inline script that fills in its src in the
 * browser. The script hashes text plus salt with jsSHA, using the configured hash variant, output
 * type and rounds. It passes the hash with the configured size to Identicon and sets the result as
 * a base64 PNG data URL on the img, found by client id. The img has to come first because the
 * script looks it up by id. jsSHA and Identicon must already be loaded in the page.
 */
package com.cytaria.component.identicon;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;
import javax.faces.render.Renderer;

@FacesRenderer(componentFamily = "com.cytaria.component",
	rendererType = "com.cytaria.component.IdenticonRenderer")
public class IdenticonRenderer extends Renderer {

	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		if (context == null) {
			throw new NullPointerException("No context defined!");
		}

		Identicon identicon = (Identicon) component;
		encodeMarkup(context, identicon);
		
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("script", identicon);
		writer.writeAttribute("type", "text/javascript", null);

		// Text and salt are joined before escaping, so text "bob" with salt "x" hashes "bobx". A
		// null part becomes "null" through string concatenation.
		writer.writeText("var shaObj = new jsSHA(\""
				+ escapeJavaScript(identicon.getText()
				+ identicon.getSalt())
				+ "\", \"TEXT\");", null);
		// Rounds, and size below, are written as bare numbers without quotes or escaping.
		writer.writeText("var hash = shaObj.getHash(\""
				+ escapeJavaScript(String.valueOf(identicon.getHashVariant()))
				+ "\", \""
				+ escapeJavaScript(String.valueOf(identicon.getOutputType()))
				+ "\", "
				+ identicon.getRounds()
				+ ");", null);
		writer.writeText("var data = new Identicon(hash, "
				+ identicon.getSize()
				+ ").toString();", null);
		writer.writeText("document.getElementById(\""
				+ escapeJavaScript(identicon.getClientId())
				+ "\").src = \"data:image/png;base64,\" + data;", null);

		writer.endElement("script");
	}

	private static String escapeJavaScript(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (c == '\\' || c == '"' || c == '\'') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&'
					|| c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	protected void encodeMarkup(FacesContext context, Identicon identicon)
		throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		String style = identicon.getStyle();
		String styleClass = identicon.getStyleClass();
		String alt = identicon.getAlt();
		String title = identicon.getTitle();
		
		writer.startElement("img", identicon);
		writer.writeAttribute("id", identicon.getClientId(), null);
		writer.writeAttribute("class", styleClass, "styleClass");
		writer.writeAttribute("style", style, "style");
		writer.writeAttribute("alt", alt, "alt");
		writer.writeAttribute("title", title, "title");
		// Width and height are written only when set, so the image size otherwise comes from the
		// data.
		if (identicon.getWidth() != null) {
			writer.writeAttribute("width", identicon.getWidth(), "width");
		}
		if (identicon.getHeight() != null) {
			writer.writeAttribute("height", identicon.getHeight(), "height");
		}
		writer.endElement("img");
	}
}

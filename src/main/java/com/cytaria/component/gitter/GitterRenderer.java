/*
 * Renders a Gitter component as a chat toggle link, then two inline scripts and a style block, all
 * written from encodeEnd. The link always carries the js-gitter-toggle-chat-button class. The
 * first script sets window.gitter.chat.options with the room and a selector for that same class,
 * so the class and the selector must change together. The second script inserts the chat loader
 * and must follow the options script. Child components are never written.
 */
package com.cytaria.component.gitter;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;
import javax.faces.render.Renderer;

@FacesRenderer(componentFamily = "com.cytaria.component",
	rendererType = "com.cytaria.component.GitterRenderer")
public class GitterRenderer extends Renderer {

	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		// A missing component is not checked; the cast below throws ClassCastException if the
		// component is not a Gitter.
		if (context == null) {
			throw new NullPointerException("No context defined!");
		}

		Gitter gitter = (Gitter) component;
		
		encodeMarkup(context, gitter);
		
		// The options script has to be written before the loader script, so keep these two calls
		// in this order.
		encodeScript1(context, gitter);
		
		encodeScript2(context, gitter);
		
		encodeStyle(context, gitter);
	}

	protected void encodeMarkup(FacesContext context, Gitter gitter)
		throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		String clientId = gitter.getClientId(context);
		String style = gitter.getStyle();
		String styleClass = gitter.getStyleClass();
		// The toggle class is always kept and any user class is appended after a space, for
		// example "big" gives "ui-link ui-widget js-gitter-toggle-chat-button big".
		styleClass = (styleClass == null) 
			? "ui-link ui-widget js-gitter-toggle-chat-button"
			: "ui-link ui-widget js-gitter-toggle-chat-button " + styleClass;
		String value = gitter.getValue();
		
		writer.startElement("a", gitter);
		writer.writeAttribute("id", clientId, "id");
		writer.writeAttribute("class", styleClass, "styleClass");
		if (style != null) {
			writer.writeAttribute("style", style, "style");
		}
		writer.writeAttribute("data-gitter-toggle-chat-state", "true", null);
		writer.writeAttribute("href", "#", "href");
		// writeText escapes the link text for HTML.
		writer.writeText(value, "value");
		writer.endElement("a");
	}
	
	/**
	 * The empty body, together with getRendersChildren returning true, means no child component is
	 * ever encoded.
	 */
	@Override
	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {
	}

	@Override
	public boolean getRendersChildren() {
		return true;
	}
	
	public void encodeScript1(FacesContext context, Gitter gitter)
		throws IOException {
		
		String room = gitter.getRoom();
		ResponseWriter writer = context.getResponseWriter();
		
		writer.startElement("script", gitter);
		writer.writeAttribute("type", "text/javascript", null);
		
		StringBuilder jsCode = new StringBuilder();
		// String.valueOf turns a null room into the text "null" rather than throwing. The escaped
		// room sits inside a single-quoted JavaScript literal.
		jsCode.append("((window.gitter = {}).chat = {}).options = { room: '")
			.append(escapeJavaScript(String.valueOf(room)))
			.append("', ")
			.append("activationElement: '.js-gitter-toggle-chat-button' ")
			.append("};");
		writer.writeText(jsCode.toString(), null);
		writer.endElement("script");
	}
	
	public void encodeScript2(FacesContext context, Gitter gitter)
		throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		
		writer.startElement("script", gitter);
		writer.writeAttribute("type", "text/javascript", null);
		
		// An inline script inserts the loader, so it stays after the options even where
		// primefaces.MOVE_SCRIPTS_TO_BOTTOM writes linked scripts ahead of inline ones; an
		// inserted script loads asynchronously.
		StringBuilder jsCode = new StringBuilder();
		jsCode.append("(function () { var script = document.createElement('script'); ")
			.append("script.async = true; ")
			.append("script.src = 'https://sidecar.gitter.im/dist/sidecar.v1.js'; ")
			.append("document.head.appendChild(script); })();");
		writer.writeText(jsCode.toString(), null);
		writer.endElement("script");
	}
	
	public void encodeStyle(FacesContext context, Gitter gitter)
		throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		
		writer.startElement("style", gitter);
		writer.writeAttribute("type", "text/css", null);
		
		StringBuilder cssCode = new StringBuilder();
		cssCode.append(".gitter-chat-embed {")
			.append("z-index: 1031;")
			.append("}");
		writer.writeText(cssCode.toString(), null);
		writer.endElement("style");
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
    
}

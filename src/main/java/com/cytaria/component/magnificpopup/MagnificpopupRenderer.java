/*
 * Renders a Magnificpopup as an anchor, with the component's src as href and its value as text. It
 * then registers a client widget through PrimeFaces' WidgetBuilder with the popup options. The
 * widget is initialised under the class's simple name with the resolved widget variable and the
 * client id. The client script must therefore define a widget named Magnificpopup, and the anchor
 * must be written first.
 */
package com.cytaria.component.magnificpopup;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component",
	rendererType = "com.cytaria.component.MagnificpopupRenderer")
public class MagnificpopupRenderer extends CoreRenderer {

	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		if (context == null) {
			throw new NullPointerException("No context defined!");
		}

		Magnificpopup magnificpopup = (Magnificpopup) component;
		encodeMarkup(context, magnificpopup);
		encodeScript(context, magnificpopup);
	}

	protected void encodeMarkup(FacesContext context, Magnificpopup component)
		throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		String clientId = component.getClientId(context);
		String style = component.getStyle();
		String styleClass = component.getStyleClass();
		String href = component.getSrc();
		String value = component.getValue();
		
		writer.startElement("a", component);
		writer.writeAttribute("id", clientId, "id");
		// Unlike style, class is written even when styleClass is null.
		writer.writeAttribute("class", styleClass, "styleClass");
		if (style != null) {
			writer.writeAttribute("style", style, "style");
		}
		writer.writeAttribute("href", href, "href");
		writer.writeText(value, "value");
		writer.endElement("a");
	}
	
	protected void encodeScript(FacesContext context, Magnificpopup component)
			throws IOException {
		String clientId = component.getClientId(context);
		String widgetVar = component.resolveWidgetVar();
		WidgetBuilder wb = getWidgetBuilder(context);
		// getSimpleName yields "Magnificpopup", the widget name the client script has to match.
		wb.init(Magnificpopup.class.getSimpleName(), widgetVar, clientId);
		
		wb.attr("disableOn", component.getDisableOn());
		wb.attr("delegate", component.getDelegate());
		wb.attr("type", component.getType());
		wb.attr("mainClass", component.getMainClass());
		wb.attr("removalDelay", component.getRemovalDelay());
		wb.attr("preloader", component.isPreloader());
		wb.attr("fixedContentPos", component.isFixedContentPos());
		
		// finish completes and writes the widget script, so every attr call must come before it.
		wb.finish();
	}
}

/*
 * Renders the component as one div whose data-* attributes carry its settings and whose body holds
 * its children. It then emits a PrimeFaces widget script that targets the div by client id.
 * Without a var, each rendered child is encoded once. With a var, the children are encoded once
 * per element of the value collection, while that element is exposed under var in the request map.
 * A "content" facet, if present, is wrapped in its own div after each child or element.
 */
package com.cytaria.component.fotorama;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = "com.cytaria.component" , 
    rendererType = "com.cytaria.component.FotoramaRenderer")
public class FotoramaRenderer extends CoreRenderer {
	
    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    	
		if(context == null) {
			
			throw new NullPointerException("No context defined!");
		}

        // The component must be a Fotorama; other types throw ClassCastException.
        Fotorama fotorama = (Fotorama) component;

        encodeMarkup(context, fotorama);
        encodeScript(context, fotorama);
    }

    protected void encodeMarkup(FacesContext context, Fotorama fotorama) throws IOException {
        
		ResponseWriter writer = context.getResponseWriter();
		String var = fotorama.getVar();
        String style = fotorama.getStyle();
        String styleClass = fotorama.getStyleClass();
		// The base classes come first, e.g. "wide" yields "ui-fotorama ui-widget ui-widget-content
		// ui-corner-all wide".
		styleClass = (styleClass == null) ? "ui-fotorama ui-widget ui-widget-content ui-corner-all" :
			"ui-fotorama ui-widget ui-widget-content ui-corner-all " + styleClass;
		// The facet is looked up once and then reused for every child or element below.
		UIComponent content = fotorama.getFacet("content");

		writer.startElement("div", fotorama);
		writer.writeAttribute("id", fotorama.getClientId(context), "id");
		writer.writeAttribute("class", styleClass, "styleClass");
		if (style != null) {
			
			writer.writeAttribute("style", style, "style");
		}
		
		// settings
		
		writer.writeAttribute("data-auto", "false", "data-auto");

		// Each optional setting from here on follows the same rule: a null getter result omits the
		// attribute, and any other value is written in its string form.
		if (fotorama.getWidth() != null) {

			writer.writeAttribute("data-width", fotorama.getWidth(), "data-width");
		}

		if (fotorama.getMinwidth() != null) {

			writer.writeAttribute("data-minwidth", fotorama.getMinwidth(), "data-minwidth");
		}

		if (fotorama.getMaxwidth() != null) {

			writer.writeAttribute("data-maxwidth", fotorama.getMaxwidth(), "data-maxwidth");
		}

		if (fotorama.getHeight() != null) {

			writer.writeAttribute("data-height", fotorama.getHeight(), "data-height");
		}

		if (fotorama.getMinheight() != null) {

			writer.writeAttribute("data-minheight", fotorama.getMinheight(), 
				"data-minheight");
		}

		if (fotorama.getMaxheight() != null) {

			writer.writeAttribute("data-maxheight", fotorama.getMaxheight(), 
				"data-maxheight");
		}

		if (fotorama.getRatio() != null) {

			writer.writeAttribute("data-ratio", fotorama.getRatio(), "data-ratio");
		}

		if (fotorama.getNav() != null) {

			writer.writeAttribute("data-nav", fotorama.getNav(), "data-nav");
		}

		if (fotorama.getNavposition() != null) {

			writer.writeAttribute("data-navposition", fotorama.getNavposition(), 
				"data-navposition");
		}

		if (fotorama.getNavwidth() != null) {

			writer.writeAttribute("data-navwidth", fotorama.getNavwidth(), "data-navwidth");
		}

		if (fotorama.getThumbwidth() != null) {

			writer.writeAttribute("data-thumbwidth", fotorama.getThumbwidth(), 
				"data-thumbwidth");
		}

		if (fotorama.getThumbheight() != null) {

			writer.writeAttribute("data-thumbheight", fotorama.getThumbheight(), 
				"data-thumbheight");
		}

		if (fotorama.getThumbmargin() != null) {

			writer.writeAttribute("data-thumbmargin", fotorama.getThumbmargin(), 
				"data-thumbmargin");
		}

		if (fotorama.getThumbborderwidth() != null) {

			writer.writeAttribute("data-thumbborderwidth", fotorama.getThumbborderwidth(), 
				"data-thumbborderwidth");
		}

		// This setting, together with captions, hash, loop, stopautoplayontouch, click, swipe,
		// trackpad, shuffle and shadows, is written with no null check. It therefore appears on
		// the div in every render.
		writer.writeAttribute("data-allowfullscreen", fotorama.isAllowfullscreen(), 
			"data-allowfullscreen");

		if (fotorama.getFit() != null) {

			writer.writeAttribute("data-fit", fotorama.getFit(), "data-fit");
		}

		if (fotorama.getThumbfit() != null) {

			writer.writeAttribute("data-thumbfit", fotorama.getThumbfit(), "data-thumbfit");
		}

		if (fotorama.getTransition() != null) {

			writer.writeAttribute("data-transition", fotorama.getTransition(), 
				"data-transition");
		}

		if (fotorama.getClicktransition() != null) {

			writer.writeAttribute("data-clicktransition", fotorama.getClicktransition(), 
				"data-clicktransition");
		}

		if (fotorama.getTransitionduration() != null) {

			writer.writeAttribute("data-transitionduration", 
				fotorama.getTransitionduration(), "data-transitionduration");
		}

		writer.writeAttribute("data-captions", fotorama.isCaptions(), "data-captions");
		writer.writeAttribute("data-hash", fotorama.isHash(), "data-hash");

		if (fotorama.getStartindex() != null) {

			writer.writeAttribute("data-startindex", fotorama.getStartindex(), 
				"data-startindex");
		}

		writer.writeAttribute("data-loop", fotorama.isLoop(), "data-loop");

		if (fotorama.getAutoplay() != null) {

			writer.writeAttribute("data-autoplay", fotorama.getAutoplay(), "data-autoplay");
		}

		writer.writeAttribute("data-stopautoplayontouch", 
			fotorama.isStopautoplayontouch(), "data-stopautoplayontouch");

		if (fotorama.getKeyboard() != null) {

			writer.writeAttribute("data-keyboard", fotorama.getKeyboard(), "data-keyboard");
		}

		if (fotorama.getArrows() != null) {

			writer.writeAttribute("data-arrows", fotorama.getArrows(), "data-arrows");
		}

		writer.writeAttribute("data-click", fotorama.isClick(), "data-click");
		writer.writeAttribute("data-swipe", fotorama.isSwipe(), "data-swipe");
		writer.writeAttribute("data-trackpad", fotorama.isTrackpad(), "data-trackpad");
		writer.writeAttribute("data-shuffle", fotorama.isShuffle(), "data-shuffle");

		if (fotorama.getDirection() != null) {

			writer.writeAttribute("data-direction", fotorama.getDirection(), 
				"data-direction");
		}

		if (fotorama.getSpinner() != null) {

			writer.writeAttribute("data-spinner", fotorama.getSpinner(), "data-spinner");
		}

		writer.writeAttribute("data-shadows", fotorama.isShadows(), "data-shadows");
		
		// Without var, the component's own children are the items. With var, the single set of
		// children acts as a template that is repeated for each element of the value.
		if (var == null) {

			for (UIComponent child : fotorama.getChildren()) {

				if (child.isRendered()) {

					// The content facet follows each rendered child, so three rendered children
					// produce three facet copies, each placed after its child.
					child.encodeAll(context);
					
					if (content != null) {
						
						writer.startElement("div", null);
						writer.writeAttribute("class", "ui-fotorama-panel-content", null);
						content.encodeAll(context);
						writer.endElement("div");
					}
				}
			}
		}
		else {

			// The request map is where EL in the children looks up the var name, which lets each
			// child see the current element.
			Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
			// The value must be a Collection or null; a null value renders no items.
			Collection<?> value = (Collection<?>) fotorama.getValue();

			if (value != null) {

				for (Iterator<?> it = value.iterator(); it.hasNext();) {

					// Each element overwrites the previous one under the same key. For a value of
					// [a, b], the children render first with var bound to a and then with var
					// bound to b.
					requestMap.put(var, it.next());

					// CoreRenderer.renderChildren encodes the component's rendered children in
					// turn.
					renderChildren(context, fotorama);
					
					if (content != null) {

						writer.startElement("div", null);
						writer.writeAttribute("class", "ui-fotorama-panel-content", null);
						content.encodeAll(context);
						writer.endElement("div");						
					}
				}
			}

			// This runs after the loop even when value is null. It clears var from the request map
			// so the last element does not stay visible to later components.
			requestMap.remove(var);
		}

		// The div is closed only after the children, so they stay nested inside it.
		writer.endElement("div");
    }

    protected void encodeScript(FacesContext context, Fotorama fotorama) throws IOException {
		
		WidgetBuilder wb = getWidgetBuilder(context);
		
		// On a postback the widget is created directly. On the first request, initWithWindowLoad
		// defers creation until the window load event, after the page's resources have finished
		// loading.
		if (context.isPostback()) {

			wb.init(Fotorama.class.getSimpleName(), fotorama.resolveWidgetVar(), 
				fotorama.getClientId(context));
		}
		else {

			wb.initWithWindowLoad(Fotorama.class.getSimpleName(), fotorama.resolveWidgetVar(), 
				fotorama.getClientId(context));
		}
		
		wb.finish();
    }

    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// Rendering happens on encodeEnd
    }

    /**
     * Returning true stops the framework from rendering the children itself, since encodeMarkup
     * already encodes them inside the div.
     */
    @Override
    public boolean getRendersChildren() {
		
		return true;
    }
}

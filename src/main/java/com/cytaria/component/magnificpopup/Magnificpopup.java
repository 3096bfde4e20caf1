/*
 * Holds a popup link's target, text and styling, plus the popup options that its renderer hands to
 * a client-side widget. Every property lives in the state helper under its PropertyKeys name. Each
 * getter supplies a default when nothing is set or bound. The resource dependencies list the popup
 * stylesheet, jQuery, PrimeFaces core and the two popup scripts. The constructor picks
 * MagnificpopupRenderer, whose registered family and type match the constants here.
 */
package com.cytaria.component.magnificpopup;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

import org.primefaces.component.api.Widget;

/**
 * resolveWidgetVar is not defined here; the renderer calls it, and it comes through the Widget
 * interface.
 */
@FacesComponent("com.cytaria.component.Magnificpopup")
@ResourceDependencies({
	@ResourceDependency(library = "magnificpopup"
		, name = "magnificpopup.css"),
	@ResourceDependency(library = "primefaces"
		, name = "jquery/jquery.js"),
	@ResourceDependency(library = "primefaces"
		, name = "core.js"),
    @ResourceDependency(library = "magnificpopup"
		, name = "magnificpopup.min.js"),
	@ResourceDependency(library = "magnificpopup"
		, name = "primefaces.magnificpopup.js")
})
public class Magnificpopup extends UIComponentBase implements Widget {

	// COMPONENT_FAMILY and DEFAULT_RENDERER must stay equal to the values in
	// MagnificpopupRenderer's @FacesRenderer, or no renderer is found.
	public static final String COMPONENT_TYPE
		= "com.cytaria.component.Magnificpopup";
	public static final String COMPONENT_FAMILY = "com.cytaria.component";
	public static final String DEFAULT_RENDERER
		= "com.cytaria.component.MagnificpopupRenderer";
	
	// Each constant's string is both its state key and the attribute name a page uses.
	protected enum PropertyKeys {
		SRC("src"),
		VALUE("value"),
		STYLE("style"),
		STYLE_CLASS("styleClass"),
		DISABLE_ON("disableOn"),
		DELEGATE("delegate"),
		TYPE("type"),
		MAIN_CLASS("mainClass"),
		REMOVAL_DELAY("removalDelay"),
		PRELOADER("preloader"),
		FIXED_CONTENT_POS("fixedContentPos");

		private final String toString;

		PropertyKeys(String toString) {
			this.toString = toString;
		}

		@Override
		public String toString() {
			return toString;
		}
	}

	public Magnificpopup() {
		super.setRendererType(DEFAULT_RENDERER);
	}

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public String getSrc() {
		// Without a src the link points to a fixed video page URL, which pairs with the default
		// iframe type.
		return (String) getStateHelper().eval(PropertyKeys.SRC, "http://vimeo.com/99025203");
	}

	public void setSrc(String src) {
		getStateHelper().put(PropertyKeys.SRC, src);
	}

	public String getValue() {
		return (String) getStateHelper().eval(PropertyKeys.VALUE, "Popup");
	}

	public void setValue(String value) {
		getStateHelper().put(PropertyKeys.VALUE, value);
	}
	
	public String getStyle() {
		// Style and styleClass default to null. The renderer omits style when it is null.
		return (String) getStateHelper().eval(PropertyKeys.STYLE, null);
	}

	public void setStyle(String style) {
		getStateHelper().put(PropertyKeys.STYLE, style);
	}
	
	public String getStyleClass() {
		return (String) getStateHelper().eval(PropertyKeys.STYLE_CLASS, null);
	}

	public void setStyleClass(String styleClass) {
		getStateHelper().put(PropertyKeys.STYLE_CLASS, styleClass);
	}

	// The default 700 is handed to the widget unchanged as disableOn.
	public Integer getDisableOn() {
		return (Integer) getStateHelper().eval(PropertyKeys.DISABLE_ON, 700);
	}

	public void setDisableOn(Integer disableOn) {
		getStateHelper().put(PropertyKeys.DISABLE_ON, disableOn);
	}

	public String getDelegate() {
		return (String) getStateHelper().eval(PropertyKeys.DELEGATE, null);
	}

	public void setDelegate(String delegate) {
		getStateHelper().put(PropertyKeys.DELEGATE, delegate);
	}

	public String getType() {
		return (String) getStateHelper().eval(PropertyKeys.TYPE, "iframe");
	}

	public void setType(String type) {
		getStateHelper().put(PropertyKeys.TYPE, type);
	}
	
	public String getMainClass() {
		return (String) getStateHelper().eval(PropertyKeys.MAIN_CLASS, "mfp-fade");
	}

	public void setMainClass(String mainClass) {
		getStateHelper().put(PropertyKeys.MAIN_CLASS, mainClass);
	}
	
	public Integer getRemovalDelay() {
		// The default 160 is passed unchanged as removalDelay.
		return (Integer) getStateHelper().eval(PropertyKeys.REMOVAL_DELAY, 160);
	}

	public void setRemovalDelay(Integer removalDelay) {
		getStateHelper().put(PropertyKeys.REMOVAL_DELAY, removalDelay);
	}
	
	// These Boolean getters use the is prefix and default to false. They are sent to the widget as
	// preloader and fixedContentPos.
	public Boolean isPreloader() {
		return (Boolean) getStateHelper().eval(PropertyKeys.PRELOADER, false);
	}

	public void setPreloader(Boolean preloader) {
		getStateHelper().put(PropertyKeys.PRELOADER, preloader);
	}
	
	public Boolean isFixedContentPos() {
		return (Boolean) getStateHelper().eval(PropertyKeys.FIXED_CONTENT_POS, false);
	}

	public void setFixedContentPos(Boolean fixedContentPos) {
		getStateHelper().put(PropertyKeys.FIXED_CONTENT_POS, fixedContentPos);
	}
	
}

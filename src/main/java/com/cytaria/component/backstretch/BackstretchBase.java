/*
 * Declares the state-backed attributes of a PrimeFaces widget component that is driven by a list
 * of image strings, and binds it to its renderer through a fixed family and renderer type. Every
 * getter reads through the StateHelper, so a value set by a setter or bound by an expression is
 * kept in component state across requests. When nothing is set, some getters supply defaults.
 * BackstretchRenderer reads these getters to build the client widget's options.
 */
package com.cytaria.component.backstretch;

import java.util.List;

import javax.faces.component.UIComponentBase;

import org.primefaces.component.api.Widget;

public abstract class BackstretchBase extends UIComponentBase implements Widget {
	
		public static final String COMPONENT_FAMILY = "com.cytaria.component";
		
		public static final String DEFAULT_RENDERER = "com.cytaria.component.BackstretchRenderer";
		
		/**
		 * Keys for the state map. toString gives the attribute name, e.g. STYLE_CLASS becomes
		 * "styleClass".
		 */
		protected enum PropertyKeys {

			WIDGETVAR("widgetVar"),
			STYLE("style"),
			STYLE_CLASS("styleClass"),

			IMAGES("images"),
			FULLSCREEN("fullScreen"),
			CENTEREDX("centeredX"),
			CENTEREDY("centeredY"),
			FADE("fade"),
			DURATION("duration");

			private final String toString;

			PropertyKeys(String toString) {
				this.toString = toString;
			}

			@Override
			public String toString() {
				return toString;
			}
		}
		
		public BackstretchBase() {

			// Fixing the renderer type here lets the @FacesRenderer registration under
			// DEFAULT_RENDERER and COMPONENT_FAMILY select BackstretchRenderer for this component.
			super.setRendererType(DEFAULT_RENDERER);
		}
		
		@Override
		public String getFamily() {

			return COMPONENT_FAMILY;
		}
		
		public String getWidgetVar() {
			
			return (String) getStateHelper().eval(PropertyKeys.WIDGETVAR, null);
		}

		public void setWidgetVar(String widgetVar) {
			
			getStateHelper().put(PropertyKeys.WIDGETVAR, widgetVar);
		}
		
		public String getStyle() {
			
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
		
		public List<String> getImages() {
			
			// The cast is unchecked, so the stored value must be a List of Strings or null; the
			// getter returns null when nothing is set.
			return (List<String>) getStateHelper().eval(PropertyKeys.IMAGES, null);
		}

		public void setImages(List<String> images) {
			
			getStateHelper().put(PropertyKeys.IMAGES, images);
		}
		
		public Boolean isFullScreen() {
			
			// Boolean.TRUE.equals maps an unset, null or non-Boolean value to false, so this
			// getter never returns null; the same holds for the two centered getters below.
			return Boolean.TRUE.equals(getStateHelper().eval(PropertyKeys.FULLSCREEN, false));
		}

		public void setFullScreen(Boolean fullScreen) {
			
			getStateHelper().put(PropertyKeys.FULLSCREEN, fullScreen);
		}

		public Boolean isCenteredX() {
			
			return Boolean.TRUE.equals(getStateHelper().eval(PropertyKeys.CENTEREDX, false));
		}

		public void setCenteredX(Boolean centeredX) {
			
			getStateHelper().put(PropertyKeys.CENTEREDX, centeredX);
		}
		
		public Boolean isCenteredY() {
			
			return Boolean.TRUE.equals(getStateHelper().eval(PropertyKeys.CENTEREDY, false));
		}

		public void setCenteredY(Boolean centeredY) {
			
			getStateHelper().put(PropertyKeys.CENTEREDY, centeredY);
		}
		
		public Integer getFade() {
			
			// The cast requires an Integer value; the getter returns 0 when nothing is set.
			return (Integer) getStateHelper().eval(PropertyKeys.FADE, 0);
		}
		
		public void setFade(Integer fade) {
			
			getStateHelper().put(PropertyKeys.FADE, fade);
		}
		
		public Integer getDuration() {
			
			// Returns 5000 when nothing is set.
			return (Integer) getStateHelper().eval(PropertyKeys.DURATION, 5000);
		}
		
		public void setDuration(Integer duration) {
			
			getStateHelper().put(PropertyKeys.DURATION, duration);
		}
}

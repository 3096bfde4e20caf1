/*
 * Holds the style, style class and target time of a countdown, and ties the component to the
 * CountdownRenderer type within the com.cytaria.component family.
 */
package com.cytaria.component.countdown;

import javax.faces.component.UIComponentBase;

/**
 * Countdown component. Its properties are kept in the StateHelper; value is the moment counted
 * down to, in epoch milliseconds.
 */
public abstract class CountdownBase extends UIComponentBase {

	public static final String COMPONENT_FAMILY = "com.cytaria.component";

	public static final String DEFAULT_RENDERER = "com.cytaria.component.CountdownRenderer";

	/**
	 * Each toString is the attribute name eval uses to look up a value expression, so it must
	 * match the tag attribute exactly.
	 */
	protected enum PropertyKeys {

		STYLE("style"),
		STYLE_CLASS("styleClass"),

		VALUE("value");

		private final String toString;

		PropertyKeys(String toString) {

			this.toString = toString;
		}

		@Override
		public String toString() {

			return toString;
		}
	}

	public CountdownBase() {

		// Set here so each new instance uses CountdownRenderer unless a rendererType is set later.
		super.setRendererType(DEFAULT_RENDERER);
	}

	@Override
	public String getFamily() {

		return COMPONENT_FAMILY;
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

	/**
	 * Null when unset; an expression must yield a Long or the cast throws ClassCastException.
	 */
	public Long getValue() {

		return (Long) getStateHelper().eval(PropertyKeys.VALUE, null);
	}

	public void setValue(Long value) {

		getStateHelper().put(PropertyKeys.VALUE, value);
	}
}

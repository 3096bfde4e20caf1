/*
 * Holds the state-backed attributes of a counting widget component: a style pair, a target number,
 * a delay and a time. A fixed family and renderer type bind it to CountupRenderer. Values are kept
 * in the StateHelper, so they survive across requests. An unset delay falls back to 10 and an
 * unset time to 2000.
 */
package com.cytaria.component.countup;

import javax.faces.component.UIComponentBase;

import org.primefaces.component.api.Widget;

public abstract class CountupBase extends UIComponentBase implements Widget {
	
	public static final String COMPONENT_FAMILY = "com.cytaria.component";

	public static final String DEFAULT_RENDERER = "com.cytaria.component.CountupRenderer";

	/**
	 * toString yields the attribute name, e.g. STYLE_CLASS gives "styleClass".
	 */
	protected enum PropertyKeys {

		STYLE("style"),
		STYLE_CLASS("styleClass"),

		VALUE("value"),
		DELAY("delay"),
		TIME("time");

		private final String toString;

		PropertyKeys(String toString) {
			this.toString = toString;
		}

		@Override
		public String toString() {
			return toString;
		}
	}
	
	public CountupBase() {
		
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

	public Integer getValue() {

		// Returns null when unset; the renderer then writes no text inside the span.
		return (Integer) getStateHelper().eval(PropertyKeys.VALUE, null);
	}

	public void setValue(Integer value) {

		getStateHelper().put(PropertyKeys.VALUE, value);
	}
	
	public Integer getDelay() {
		
		// The cast requires an Integer value; the getter returns 10 when nothing is set.
		return (Integer) getStateHelper().eval(PropertyKeys.DELAY, 10);
	}
	
	public void setDelay(Integer delay) {
		
		getStateHelper().put(PropertyKeys.DELAY, delay);
	}
	
	public Integer getTime() {
		
		return (Integer) getStateHelper().eval(PropertyKeys.TIME, 2000);
	}
	
	public void setTime(Integer time) {
		
		getStateHelper().put(PropertyKeys.TIME, time);
	}
}

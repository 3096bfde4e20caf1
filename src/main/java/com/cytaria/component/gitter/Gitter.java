/*
 * Keeps the link's style, style class, label and chat room in the StateHelper and ties the
 * component to the GitterRenderer type; it declares no resource dependencies of its own.
 */
package com.cytaria.component.gitter;

import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

/**
 * Link that toggles the Gitter chat of one room; GitterRenderer writes the sidecar configuration
 * and loader with it.
 */
@FacesComponent(Gitter.COMPONENT_TYPE)
public class Gitter extends UIComponentBase {

	public static final String COMPONENT_TYPE = "com.cytaria.component.Gitter";
	public static final String COMPONENT_FAMILY = "com.cytaria.component";
	public static final String DEFAULT_RENDERER
		= "com.cytaria.component.GitterRenderer";

	/**
	 * Each string is the tag attribute eval checks for a value expression.
	 */
	protected enum PropertyKeys {
		STYLE("style"),
		STYLE_CLASS("styleClass"),
		VALUE("value"),
		ROOM("room");

		private final String toString;

		PropertyKeys(String toString) {
			this.toString = toString;
		}

		@Override
		public String toString() {
			return toString;
		}
	}

	public Gitter() {
		// Each instance starts bound to GitterRenderer.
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
	 * The label falls back to "Open Chat" whenever neither state nor an expression supplies one,
	 * so storing null restores it.
	 */
	public String getValue() {
		return (String) getStateHelper().eval(PropertyKeys.VALUE, "Open Chat");
	}

	public void setValue(String value) {
		getStateHelper().put(PropertyKeys.VALUE, value);
	}

	/**
	 * Unlike the label, there is no fallback here: null until a room is set.
	 */
	public String getRoom() {
		// The chat room as owner/room.
		return (String) getStateHelper().eval(PropertyKeys.ROOM, null);
	}

	public void setRoom(String room) {
		getStateHelper().put(PropertyKeys.ROOM, room);
	}
}

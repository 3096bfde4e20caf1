/*
 * Holds the four settings of a placeholder image: width, height, background colour and foreground
 * colour. They are kept in the state helper and have defaults. The constructor selects
 * HolderRenderer, which reads these getters. The resource dependencies place jQuery and
 * holder.min.js at the end of the body.
 */
package com.cytaria.component.holder;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

@FacesComponent("com.cytaria.component.Holder")
@ResourceDependencies({
	@ResourceDependency(library = "primefaces"
		, name = "jquery/jquery.js"
		, target="body"),
	@ResourceDependency(library = "holder"
		, name = "holder.min.js"
		, target="body")
})
public class Holder extends UIComponentBase {

	public static final String COMPONENT_TYPE = "com.cytaria.component.Holder";
	public static final String COMPONENT_FAMILY = "com.cytaria.component";
	public static final String DEFAULT_RENDERER
		= "com.cytaria.component.HolderRenderer";
	
	// toString gives the attribute name that each constant uses as its state-helper key.
	protected enum PropertyKeys {
		WIDTH("width"),
		HEIGHT("height"),
		BG("bg"),
		FG("fg");

		private final String toString;

		PropertyKeys(String toString) {
			this.toString = toString;
		}

		@Override
		public String toString() {
			return toString;
		}
	}

	public Holder() {
		super.setRendererType(DEFAULT_RENDERER);
	}

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public int getWidth() {
		// eval returns the stored value or evaluated expression, or else the default. An unset
		// holder is therefore 251 wide and 99 high.
		return (Integer) getStateHelper().eval(PropertyKeys.WIDTH, 251);
	}

	public void setWidth(int width) {
		getStateHelper().put(PropertyKeys.WIDTH, width);
	}
	
	public int getHeight() {
		return (Integer) getStateHelper().eval(PropertyKeys.HEIGHT, 99);
	}

	public void setHeight(int height) {
		getStateHelper().put(PropertyKeys.HEIGHT, height);
	}
	
	public String getBg() {
		// The colours are passed unchanged into the renderer's data-src query, so they include the
		// leading '#'.
		return (String) getStateHelper().eval(PropertyKeys.BG, "#abe5ab");
	}

	public void setBg(String bg) {
		getStateHelper().put(PropertyKeys.BG, bg);
	}
	
	public String getFg() {
		return (String) getStateHelper().eval(PropertyKeys.FG, "#88b788");
	}

	public void setFg(String fg) {
		getStateHelper().put(PropertyKeys.FG, fg);
	}
	
}

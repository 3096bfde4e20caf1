/*
 * Keeps the text to turn into an identicon, its hashing options and the image attributes in the
 * StateHelper, and ties the component to the IdenticonRenderer type. Hash variant, output type,
 * rounds and size fall back to "SHA-1", "HEX", 1 and 64. Text, style, styleClass, alt, title,
 * width and height stay null until set.
 */
package com.cytaria.component.identicon;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

/**
 * Identicon image of a text. The hash and the image are made in the browser, so the three scripts
 * are loaded in the head, before the renderer's inline script runs.
 */
@FacesComponent(Identicon.COMPONENT_TYPE)
@ResourceDependencies({
	// None of the three scripts is a PrimeFaces resource, and neither jQuery nor core.js is
	// listed.
	@ResourceDependency(library = "identicon", name = "sha.js"),
	@ResourceDependency(library = "identicon", name = "pnglib.js"),
	@ResourceDependency(library = "identicon", name = "identicon.js")
})
public class Identicon extends UIComponentBase {

	public static final String COMPONENT_TYPE = "com.cytaria.component.Identicon";
	public static final String COMPONENT_FAMILY = "com.cytaria.component";
	public static final String DEFAULT_RENDERER
		= "com.cytaria.component.IdenticonRenderer";

	// The key strings are the camelCase attribute names, such as hashVariant, that eval uses to
	// find a value expression.
	protected enum PropertyKeys {
		TEXT("text"),
		SALT("salt"),
		HASH_VARIANT("hashVariant"),
		OUTPUT_TYPE("outputType"),
		ROUNDS("rounds"),
		SIZE("size"),
		STYLE("style"),
		STYLE_CLASS("styleClass"),
		ALT("alt"),
		TITLE("title"),
		WIDTH("width"),
		HEIGHT("height");

		private final String toString;

		PropertyKeys(String toString) {
			this.toString = toString;
		}

		@Override
		public String toString() {
			return toString;
		}
	}

	public Identicon() {
		// Each instance starts bound to IdenticonRenderer.
		super.setRendererType(DEFAULT_RENDERER);
	}

	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	// text has no fallback and is null until set.
	public String getText() {
		return (String) getStateHelper().eval(PropertyKeys.TEXT, null);
	}

	public void setText(String text) {
		getStateHelper().put(PropertyKeys.TEXT, text);
	}

	public String getSalt() {
		return (String) getStateHelper().eval(PropertyKeys.SALT, "");
	}

	public void setSalt(String salt) {
		getStateHelper().put(PropertyKeys.SALT, salt);
	}

	// Any string set on the tag is returned as given; nothing here checks it against known hash
	// names.
	public String getHashVariant() {
		return (String) getStateHelper().eval(PropertyKeys.HASH_VARIANT, "SHA-1");
	}

	public void setHashVariant(String hashVariant) {
		getStateHelper().put(PropertyKeys.HASH_VARIANT, hashVariant);
	}

	// Returns "HEX" when neither state nor an expression gives a value, including after null is
	// stored.
	public String getOutputType() {
		return (String) getStateHelper().eval(PropertyKeys.OUTPUT_TYPE, "HEX");
	}

	public void setOutputType(String outputType) {
		getStateHelper().put(PropertyKeys.OUTPUT_TYPE, outputType);
	}

	// Falls back to 1; zero or negative counts are stored and returned unchanged, since no range
	// check is made.
	public Integer getRounds() {
		return (Integer) getStateHelper().eval(PropertyKeys.ROUNDS, 1);
	}

	public void setRounds(Integer rounds) {
		getStateHelper().put(PropertyKeys.ROUNDS, rounds);
	}

	// Falls back to 64; width and height are separate and stay null unless set.
	public Integer getSize() {
		return (Integer) getStateHelper().eval(PropertyKeys.SIZE, 64);
	}

	public void setSize(Integer size) {
		getStateHelper().put(PropertyKeys.SIZE, size);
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

	// alt and title have no fallback and return null when unset.
	public String getAlt() {
		return (String) getStateHelper().eval(PropertyKeys.ALT, null);
	}

	public void setAlt(String alt) {
		getStateHelper().put(PropertyKeys.ALT, alt);
	}

	public String getTitle() {
		return (String) getStateHelper().eval(PropertyKeys.TITLE, null);
	}

	public void setTitle(String title) {
		getStateHelper().put(PropertyKeys.TITLE, title);
	}

	// An expression must yield an Integer here, or the cast throws ClassCastException.
	public Integer getWidth() {
		return (Integer) getStateHelper().eval(PropertyKeys.WIDTH, null);
	}

	public void setWidth(Integer width) {
		getStateHelper().put(PropertyKeys.WIDTH, width);
	}

	public Integer getHeight() {
		return (Integer) getStateHelper().eval(PropertyKeys.HEIGHT, null);
	}

	public void setHeight(Integer height) {
		getStateHelper().put(PropertyKeys.HEIGHT, height);
	}
}

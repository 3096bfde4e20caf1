/*
 * Base class for a data-iterating carousel component whose options are kept in the JSF state
 * helper. Each getter evaluates its key and returns a local value, else a bound expression, else a
 * hard-coded default. Each setter stores a local value under the same key. The constructor fixes
 * the renderer type and getFamily gives the family, which together select SlickRenderer.
 */
package com.cytaria.component.slick;

import org.primefaces.component.api.UIData;
import org.primefaces.component.api.Widget;

public abstract class SlickBase extends UIData implements Widget {

    public static final String COMPONENT_FAMILY = "com.cytaria.component";
    public static final String DEFAULT_RENDERER = "com.cytaria.component.SlickRenderer";
    public static final String CONTAINER_CLASS = "ui-slick";
    public static final String ITEMS_CLASS = "ui-slick-items";

    /**
     * Each constant's toString is the tag attribute name, so a page attribute such as
     * autoplaySpeed maps to AUTOPLAY_SPEED.
     */
    protected enum PropertyKeys {

        WIDGETVAR("widgetVar"),
        STYLE("style"),
        STYLE_CLASS("styleClass"),
        ARROWS("arrows"),
        DOTS("dots"),
        AUTOPLAY("autoplay"),
        AUTOPLAY_SPEED("autoplaySpeed"),
        ADAPTIVE_HEIGHT("adaptiveHeight"),
        INFINITE("infinite"),
        SPEED("speed"),
        FADE("fade"),
        CSS_EASE("cssEase");

        private final String toString;

        PropertyKeys(String toString) {
            this.toString = toString;
        }

        @Override
        public String toString() {
            return toString;
        }
    }

    public SlickBase() {
        super.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * Null by default; the renderer calls resolveWidgetVar rather than this getter directly.
     */
    public String getWidgetVar() {
        return (String) getStateHelper().eval(PropertyKeys.WIDGETVAR, null);
    }

    public void setWidgetVar(String widgetVar) {
        getStateHelper().put(PropertyKeys.WIDGETVAR, widgetVar);
    }

    /**
     * Style and styleClass default to null; the renderer writes a style attribute only when style
     * is non-null and appends styleClass after the fixed container class.
     */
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
     * Arrows default to off, while dots, autoplay, adaptiveHeight, infinite and fade all default
     * to on.
     */
    public Boolean isArrows() {
        return (Boolean) getStateHelper().eval(PropertyKeys.ARROWS, false);
    }

    public void setArrows(Boolean arrows) {
        getStateHelper().put(PropertyKeys.ARROWS, arrows);
    }

    public Boolean isDots() {
        return (Boolean) getStateHelper().eval(PropertyKeys.DOTS, true);
    }

    public void setDots(Boolean dots) {
        getStateHelper().put(PropertyKeys.DOTS, dots);
    }

    public Boolean isAutoplay() {
        return (Boolean) getStateHelper().eval(PropertyKeys.AUTOPLAY, true);
    }

    public void setAutoplay(Boolean autoplay) {
        getStateHelper().put(PropertyKeys.AUTOPLAY, autoplay);
    }

    /**
     * Defaults to 2000 when unset; because of the cast, a bound expression must yield an Integer,
     * not a string or a long.
     */
    public Integer getAutoplaySpeed() {
        return (Integer) getStateHelper().eval(PropertyKeys.AUTOPLAY_SPEED, 2000);
    }

    public void setAutoplaySpeed(Integer autoplaySpeed) {
        getStateHelper().put(PropertyKeys.AUTOPLAY_SPEED, autoplaySpeed);
    }

    public Boolean isAdaptiveHeight() {
        return (Boolean) getStateHelper().eval(PropertyKeys.ADAPTIVE_HEIGHT, true);
    }

    public void setAdaptiveHeight(Boolean adaptiveHeight) {
        getStateHelper().put(PropertyKeys.ADAPTIVE_HEIGHT, adaptiveHeight);
    }

    public Boolean isInfinite() {
        return (Boolean) getStateHelper().eval(PropertyKeys.INFINITE, true);
    }

    public void setInfinite(Boolean infinite) {
        getStateHelper().put(PropertyKeys.INFINITE, infinite);
    }

    /**
     * Defaults to 500 and, like autoplaySpeed, must evaluate to an Integer for the cast to
     * succeed.
     */
    public Integer getSpeed() {
        return (Integer) getStateHelper().eval(PropertyKeys.SPEED, 500);
    }

    public void setSpeed(Integer speed) {
        getStateHelper().put(PropertyKeys.SPEED, speed);
    }

    public Boolean isFade() {
        return (Boolean) getStateHelper().eval(PropertyKeys.FADE, true);
    }

    public void setFade(Boolean fade) {
        getStateHelper().put(PropertyKeys.FADE, fade);
    }

    /**
     * Defaults to the string linear, which the renderer forwards as the cssEase option.
     */
    public String getCssEase() {
        return (String) getStateHelper().eval(PropertyKeys.CSS_EASE, "linear");
    }

    public void setCssEase(String cssEase) {
        getStateHelper().put(PropertyKeys.CSS_EASE, cssEase);
    }
}

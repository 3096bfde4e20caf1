/*
 * Models a Fotorama gallery component with forty options. Each option is read through
 * StateHelper.eval under its PropertyKeys name, so a tag can give a literal or a value expression.
 * The component is tied to the FotoramaRenderer type, and the resource list adds the Fotorama
 * stylesheet, jQuery, PrimeFaces core, fotorama.js and cytaria.fotorama.js. The options fall into
 * four groups by type: ten Booleans with fixed fallbacks, seven Integers, free-form Strings for
 * sizes and modes, and one untyped value.
 */
package com.cytaria.component.fotorama;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

import org.primefaces.component.api.Widget;

/**
 * Fotorama gallery. Every option is kept in the StateHelper; the boolean options default as
 * Fotorama itself does, and the other options are null when unset, so the renderer leaves them
 * out of the markup.
 */
@FacesComponent(Fotorama.COMPONENT_TYPE)
@ResourceDependencies({
    // The stylesheet heads the list, and jQuery and core.js are placed before fotorama.js and the
    // wrapper script.
    @ResourceDependency(library = "fotorama", name = "fotorama.css"),
    @ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
    @ResourceDependency(library = "primefaces", name = "core.js"),
    @ResourceDependency(library = "fotorama", name = "fotorama.js"),
    @ResourceDependency(library = "fotorama", name = "cytaria.fotorama.js")})
public class Fotorama extends UIComponentBase implements Widget {

    // This is the id @FacesComponent registers; a tag or createComponent call must ask for this
    // exact string.
    public static final String COMPONENT_TYPE = "com.cytaria.component.Fotorama";
    // The family string is shared with the other components here, so JSF tells their renderers
    // apart by renderer type alone.
    public static final String COMPONENT_FAMILY = "com.cytaria.component";
    // The constructor stores this as the renderer type.
    public static final String DEFAULT_RENDERER = "com.cytaria.component.FotoramaRenderer";

    // Each constant's string is both the StateHelper key and the attribute name eval checks for a
    // value expression, so it must match the tag attribute letter for letter. All are lowercase
    // apart from widgetVar and styleClass.
    protected enum PropertyKeys {
        WIDGET_VAR("widgetVar"),
        STYLE("style"),
        STYLE_CLASS("styleClass"),
        VALUE("value"),
        VAR("var"),
        ALLOWFULLSCREEN("allowfullscreen"),
        CAPTIONS("captions"),
        HASH("hash"),
        LOOP("loop"),
        STOPAUTOPLAYONTOUCH("stopautoplayontouch"),
        CLICK("click"),
        SWIPE("swipe"),
        TRACKPAD("trackpad"),
        SHUFFLE("shuffle"),
        SHADOWS("shadows"),
        NAVWIDTH("navwidth"),
        THUMBWIDTH("thumbwidth"),
        THUMBHEIGHT("thumbheight"),
        THUMBMARGIN("thumbmargin"),
        THUMBBORDERWIDTH("thumbborderwidth"),
        TRANSITIONDURATION("transitionduration"),
        STARTINDEX("startindex"),
        WIDTH("width"),
        MINWIDTH("minwidth"),
        MAXWIDTH("maxwidth"),
        HEIGHT("height"),
        MINHEIGHT("minheight"),
        MAXHEIGHT("maxheight"),
        RATIO("ratio"),
        NAV("nav"),
        NAVPOSITION("navposition"),
        FIT("fit"),
        THUMBFIT("thumbfit"),
        TRANSITION("transition"),
        CLICKTRANSITION("clicktransition"),
        AUTOPLAY("autoplay"),
        KEYBOARD("keyboard"),
        ARROWS("arrows"),
        DIRECTION("direction"),
        SPINNER("spinner");

        private final String toString;

        PropertyKeys(String toString) {
            this.toString = toString;
        }

        @Override
        public String toString() {
            return toString;
        }
    }

    public Fotorama() {
        // Every new instance starts bound to FotoramaRenderer.
        super.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    // No fallback: null unless the page sets a widgetVar.
    public String getWidgetVar() {
        return (String) getStateHelper().eval(PropertyKeys.WIDGET_VAR, null);
    }

    public void setWidgetVar(String widgetVar) {
        getStateHelper().put(PropertyKeys.WIDGET_VAR, widgetVar);
    }

    // style and styleClass have no fallback and return null when unset.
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

    // Typed as Object, so whatever was stored, or whatever an expression yields, is returned
    // without a cast; nothing here can throw ClassCastException.
    public Object getValue() {
        return getStateHelper().eval(PropertyKeys.VALUE, null);
    }

    // When no value is stored, a value expression bound to value is evaluated anew on each call.
    public void setValue(Object value) {
        getStateHelper().put(PropertyKeys.VALUE, value);
    }

    // var is only a stored String; nothing in this class reads it.
    public String getVar() {
        return (String) getStateHelper().eval(PropertyKeys.VAR, null);
    }

    public void setVar(String var) {
        getStateHelper().put(PropertyKeys.VAR, var);
    }

    // Falls back to false whenever neither state nor an expression gives a value; an expression
    // must yield a Boolean or the cast throws ClassCastException.
    public Boolean isAllowfullscreen() {
        return (Boolean) getStateHelper().eval(PropertyKeys.ALLOWFULLSCREEN, false);
    }

    // Storing null returns the option to its fallback, since eval treats a null entry as unset.
    public void setAllowfullscreen(Boolean allowfullscreen) {
        getStateHelper().put(PropertyKeys.ALLOWFULLSCREEN, allowfullscreen);
    }

    // Captions, like stopautoplayontouch, click, swipe and shadows, fall back to true; the other
    // five Booleans fall back to false.
    public Boolean isCaptions() {
        return (Boolean) getStateHelper().eval(PropertyKeys.CAPTIONS, true);
    }

    public void setCaptions(Boolean captions) {
        getStateHelper().put(PropertyKeys.CAPTIONS, captions);
    }

    public Boolean isHash() {
        return (Boolean) getStateHelper().eval(PropertyKeys.HASH, false);
    }

    public void setHash(Boolean hash) {
        getStateHelper().put(PropertyKeys.HASH, hash);
    }

    public Boolean isLoop() {
        return (Boolean) getStateHelper().eval(PropertyKeys.LOOP, false);
    }

    public void setLoop(Boolean loop) {
        getStateHelper().put(PropertyKeys.LOOP, loop);
    }

    // stopautoplayontouch is one lowercase word on both the key and the accessors, so the tag
    // attribute must be written the same way.
    public Boolean isStopautoplayontouch() {
        return (Boolean) getStateHelper().eval(PropertyKeys.STOPAUTOPLAYONTOUCH, true);
    }

    public void setStopautoplayontouch(Boolean stopautoplayontouch) {
        getStateHelper().put(PropertyKeys.STOPAUTOPLAYONTOUCH, stopautoplayontouch);
    }

    public Boolean isClick() {
        return (Boolean) getStateHelper().eval(PropertyKeys.CLICK, true);
    }

    public void setClick(Boolean click) {
        getStateHelper().put(PropertyKeys.CLICK, click);
    }

    public Boolean isSwipe() {
        return (Boolean) getStateHelper().eval(PropertyKeys.SWIPE, true);
    }

    public void setSwipe(Boolean swipe) {
        getStateHelper().put(PropertyKeys.SWIPE, swipe);
    }

    public Boolean isTrackpad() {
        return (Boolean) getStateHelper().eval(PropertyKeys.TRACKPAD, false);
    }

    public void setTrackpad(Boolean trackpad) {
        getStateHelper().put(PropertyKeys.TRACKPAD, trackpad);
    }

    public Boolean isShuffle() {
        return (Boolean) getStateHelper().eval(PropertyKeys.SHUFFLE, false);
    }

    public void setShuffle(Boolean shuffle) {
        getStateHelper().put(PropertyKeys.SHUFFLE, shuffle);
    }

    public Boolean isShadows() {
        return (Boolean) getStateHelper().eval(PropertyKeys.SHADOWS, true);
    }

    public void setShadows(Boolean shadows) {
        getStateHelper().put(PropertyKeys.SHADOWS, shadows);
    }

    // The seven Integer options have no fallback and return null until set; an expression yielding
    // a Long or a String makes the cast throw ClassCastException.
    public Integer getNavwidth() {
        return (Integer) getStateHelper().eval(PropertyKeys.NAVWIDTH, null);
    }

    public void setNavwidth(Integer navwidth) {
        getStateHelper().put(PropertyKeys.NAVWIDTH, navwidth);
    }

    // thumbwidth, thumbheight, thumbmargin and thumbborderwidth are four independent keys; setting
    // one does not fill the others.
    public Integer getThumbwidth() {
        return (Integer) getStateHelper().eval(PropertyKeys.THUMBWIDTH, null);
    }

    public void setThumbwidth(Integer thumbwidth) {
        getStateHelper().put(PropertyKeys.THUMBWIDTH, thumbwidth);
    }

    public Integer getThumbheight() {
        return (Integer) getStateHelper().eval(PropertyKeys.THUMBHEIGHT, null);
    }

    public void setThumbheight(Integer thumbheight) {
        getStateHelper().put(PropertyKeys.THUMBHEIGHT, thumbheight);
    }

    public Integer getThumbmargin() {
        return (Integer) getStateHelper().eval(PropertyKeys.THUMBMARGIN, null);
    }

    public void setThumbmargin(Integer thumbmargin) {
        getStateHelper().put(PropertyKeys.THUMBMARGIN, thumbmargin);
    }

    public Integer getThumbborderwidth() {
        return (Integer) getStateHelper().eval(PropertyKeys.THUMBBORDERWIDTH, null);
    }

    public void setThumbborderwidth(Integer thumbborderwidth) {
        getStateHelper().put(PropertyKeys.THUMBBORDERWIDTH, thumbborderwidth);
    }

    // transitionduration is a whole number with no unit attached here.
    public Integer getTransitionduration() {
        return (Integer) getStateHelper().eval(PropertyKeys.TRANSITIONDURATION, null);
    }

    public void setTransitionduration(Integer transitionduration) {
        getStateHelper().put(PropertyKeys.TRANSITIONDURATION, transitionduration);
    }

    // startindex is a plain Integer with no range check, so a negative or too large index is
    // stored unchanged.
    public Integer getStartindex() {
        return (Integer) getStateHelper().eval(PropertyKeys.STARTINDEX, null);
    }

    public void setStartindex(Integer startindex) {
        getStateHelper().put(PropertyKeys.STARTINDEX, startindex);
    }

    // Sizes are Strings rather than numbers, so "100%" and "800" are stored and returned
    // unchanged, with no parsing or unit check.
    public String getWidth() {
        return (String) getStateHelper().eval(PropertyKeys.WIDTH, null);
    }

    public void setWidth(String width) {
        getStateHelper().put(PropertyKeys.WIDTH, width);
    }

    // minwidth, maxwidth and their height counterparts follow the same rule as width: a String, no
    // fallback, and null when unset.
    public String getMinwidth() {
        return (String) getStateHelper().eval(PropertyKeys.MINWIDTH, null);
    }

    public void setMinwidth(String minwidth) {
        getStateHelper().put(PropertyKeys.MINWIDTH, minwidth);
    }

    public String getMaxwidth() {
        return (String) getStateHelper().eval(PropertyKeys.MAXWIDTH, null);
    }

    public void setMaxwidth(String maxwidth) {
        getStateHelper().put(PropertyKeys.MAXWIDTH, maxwidth);
    }

    public String getHeight() {
        return (String) getStateHelper().eval(PropertyKeys.HEIGHT, null);
    }

    public void setHeight(String height) {
        getStateHelper().put(PropertyKeys.HEIGHT, height);
    }

    public String getMinheight() {
        return (String) getStateHelper().eval(PropertyKeys.MINHEIGHT, null);
    }

    public void setMinheight(String minheight) {
        getStateHelper().put(PropertyKeys.MINHEIGHT, minheight);
    }

    public String getMaxheight() {
        return (String) getStateHelper().eval(PropertyKeys.MAXHEIGHT, null);
    }

    public void setMaxheight(String maxheight) {
        getStateHelper().put(PropertyKeys.MAXHEIGHT, maxheight);
    }

    // ratio stays text, so a form such as "16/9" is kept whole instead of being divided.
    public String getRatio() {
        return (String) getStateHelper().eval(PropertyKeys.RATIO, null);
    }

    public void setRatio(String ratio) {
        getStateHelper().put(PropertyKeys.RATIO, ratio);
    }

    // nav is a String, not a Boolean, so it can carry any mode name the page gives, and it is null
    // when unset.
    public String getNav() {
        return (String) getStateHelper().eval(PropertyKeys.NAV, null);
    }

    public void setNav(String nav) {
        getStateHelper().put(PropertyKeys.NAV, nav);
    }

    public String getNavposition() {
        return (String) getStateHelper().eval(PropertyKeys.NAVPOSITION, null);
    }

    public void setNavposition(String navposition) {
        getStateHelper().put(PropertyKeys.NAVPOSITION, navposition);
    }

    // fit and thumbfit are separate keys; an unset thumbfit stays null and does not borrow fit's
    // value.
    public String getFit() {
        return (String) getStateHelper().eval(PropertyKeys.FIT, null);
    }

    public void setFit(String fit) {
        getStateHelper().put(PropertyKeys.FIT, fit);
    }

    public String getThumbfit() {
        return (String) getStateHelper().eval(PropertyKeys.THUMBFIT, null);
    }

    public void setThumbfit(String thumbfit) {
        getStateHelper().put(PropertyKeys.THUMBFIT, thumbfit);
    }

    // transition and clicktransition are separate keys, so setting one leaves the other null.
    public String getTransition() {
        return (String) getStateHelper().eval(PropertyKeys.TRANSITION, null);
    }

    public void setTransition(String transition) {
        getStateHelper().put(PropertyKeys.TRANSITION, transition);
    }

    public String getClicktransition() {
        return (String) getStateHelper().eval(PropertyKeys.CLICKTRANSITION, null);
    }

    public void setClicktransition(String clicktransition) {
        getStateHelper().put(PropertyKeys.CLICKTRANSITION, clicktransition);
    }

    // autoplay, keyboard and arrows are Strings too, so "true", "false" or any other text comes
    // back exactly as set, and they return null rather than false when unset.
    public String getAutoplay() {
        return (String) getStateHelper().eval(PropertyKeys.AUTOPLAY, null);
    }

    public void setAutoplay(String autoplay) {
        getStateHelper().put(PropertyKeys.AUTOPLAY, autoplay);
    }

    public String getKeyboard() {
        return (String) getStateHelper().eval(PropertyKeys.KEYBOARD, null);
    }

    public void setKeyboard(String keyboard) {
        getStateHelper().put(PropertyKeys.KEYBOARD, keyboard);
    }

    public String getArrows() {
        return (String) getStateHelper().eval(PropertyKeys.ARROWS, null);
    }

    public void setArrows(String arrows) {
        getStateHelper().put(PropertyKeys.ARROWS, arrows);
    }

    // direction has no fallback either; null here means no value was given.
    public String getDirection() {
        return (String) getStateHelper().eval(PropertyKeys.DIRECTION, null);
    }

    public void setDirection(String direction) {
        getStateHelper().put(PropertyKeys.DIRECTION, direction);
    }

    // spinner is the last key; a new option needs a constant in PropertyKeys plus a matching
    // getter and setter that use that constant.
    public String getSpinner() {
        return (String) getStateHelper().eval(PropertyKeys.SPINNER, null);
    }

    public void setSpinner(String spinner) {
        getStateHelper().put(PropertyKeys.SPINNER, spinner);
    }
}

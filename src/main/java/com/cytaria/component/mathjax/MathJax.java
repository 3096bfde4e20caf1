/*
 * Declares a JSF component holding one string property, value, that falls back to a fixed TeX
 * expression when neither a local value nor a bound expression is set. The constructor binds the
 * component to the renderer type in DEFAULT_RENDERER, and getFamily supplies the family that
 * renderer is registered under.
 */
package com.cytaria.component.mathjax;

import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

@FacesComponent(MathJax.COMPONENT_TYPE)
public class MathJax extends UIComponentBase {

    public static final String COMPONENT_FAMILY = "com.cytaria.component";
    public static final String COMPONENT_TYPE = "com.cytaria.component.MathJax";
    public static final String DEFAULT_RENDERER = "com.cytaria.component.MathJaxRenderer";
    public static final String CONTAINER_CLASS = "ui-mathjax ui-widget ui-widget-content ui-corner-all";
    public static final String PANEL_CLASS = "ui-mathjax-panel ui-helper-hidden";
    public static final String PANEL_CONTENT_CLASS = "ui-mathjax-panel-content";
    public static final String PANEL_WRAPPER_CLASS = "ui-mathjax-panel-wrapper";

    /**
     * State-helper keys; toString yields the attribute name, so eval can find a value expression
     * bound under that name.
     */
    protected enum PropertyKeys {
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

    public MathJax() {
        super.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public String getValue() {
        return (String) getStateHelper().eval(PropertyKeys.VALUE, "$E=m \\times c^2$");
    }

    public void setValue(String value) {
        getStateHelper().put(PropertyKeys.VALUE, value);
    }
}

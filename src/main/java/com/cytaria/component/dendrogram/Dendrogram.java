/*
 * Keeps a data url and an optional width and height in the StateHelper and ties the component to
 * the DendrogramRenderer type. The annotations load jQuery, PrimeFaces core, d3 and the client
 * script.
 */
package com.cytaria.component.dendrogram;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;

import org.primefaces.component.api.Widget;

/**
 * Draws the hierarchical JSON found at url with d3 into a div of width by height; unset sizes are
 * left to the client script.
 */
@FacesComponent(Dendrogram.COMPONENT_TYPE)
@ResourceDependencies({
    @ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
    @ResourceDependency(library = "primefaces", name = "core.js"),
    @ResourceDependency(library = "d3", name = "d3.v3.min.js"),
    @ResourceDependency(library = "dendrogram", name = "cytaria.dendrogram.js")})
public class Dendrogram extends UIComponentBase implements Widget {

    public static final String COMPONENT_TYPE = "com.cytaria.component.Dendrogram";
    public static final String COMPONENT_FAMILY = "com.cytaria.component";
    public static final String DEFAULT_RENDERER = "com.cytaria.component.DendrogramRenderer";

    // toString gives url, width and height, the attribute names eval checks for value expressions.
    protected enum PropertyKeys {
        URL("url"), WIDTH("width"), HEIGHT("height");

        private final String toString;

        PropertyKeys(String toString) {
            this.toString = toString;
        }

        @Override
        public String toString() {
            return toString;
        }
    }

    public Dendrogram() {
        // Every instance starts bound to DendrogramRenderer; setting rendererType later replaces
        // it.
        super.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    // Null when unset; nothing here checks that the string is a reachable address.
    public String getUrl() {
        return (String) getStateHelper().eval(PropertyKeys.URL, null);
    }

    // Storing null makes getUrl return null again.
    public void setUrl(String url) {
        getStateHelper().put(PropertyKeys.URL, url);
    }

    // width and height are null unless set; an expression must evaluate to an Integer or the cast
    // throws ClassCastException.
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

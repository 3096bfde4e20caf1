/*
 * Defines a JSF word-cloud component that keeps its attributes in the component's StateHelper and
 * reads them back with defaults. The attributes are the data URL, size, color, font, padding and
 * rotation. WordcloudRenderer is chosen through the renderer type set in the constructor, reads
 * these getters and passes the values to a client-side widget, which the declared stylesheet and
 * scripts support on the page.
 */
package com.cytaria.component.wordcloud;

import javax.faces.application.Resource;
import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

import org.primefaces.component.api.Widget;

/**
 * Registered under COMPONENT_TYPE; the stylesheet is targeted at the head and the four scripts at
 * the body.
 */
@FacesComponent(Wordcloud.COMPONENT_TYPE)
@ResourceDependencies({
    @ResourceDependency(library = "wordcloud", name = "wordcloud.css", target = "head"),
    @ResourceDependency(library = "primefaces", name = "jquery/jquery.js", target = "body"),
    @ResourceDependency(library = "d3", name = "d3.v3.min.js", target = "body"),
    @ResourceDependency(library = "wordcloud", name = "d3.layout.cloud.js", target = "body"),
    @ResourceDependency(library = "wordcloud", name = "cytaria.wordcloud.js", target = "body")})
public class Wordcloud extends UIComponentBase implements Widget {

    public static final String COMPONENT_TYPE = "com.cytaria.component.Wordcloud";
    public static final String COMPONENT_FAMILY = "com.cytaria.component";
    public static final String DEFAULT_RENDERER = "com.cytaria.component.WordcloudRenderer";

    // Keys for StateHelper storage; toString gives the lowercase attribute name, which is also the
    // name under which a value expression for that attribute is looked up.
    protected enum PropertyKeys {
        URL("url"), WIDTH("width"), HEIGHT("height"), COLOR("color"), FONT("font"), PADDING("padding"), ROTATE("rotate");

        private final String toString;

        PropertyKeys(String toString) {
            this.toString = toString;
        }

        @Override
        public String toString() {
            return toString;
        }
    }

    public Wordcloud() {
        // Points the component at WordcloudRenderer, which is registered under DEFAULT_RENDERER
        // and COMPONENT_FAMILY.
        super.setRendererType(DEFAULT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    // When no url is stored or bound, falls back to the request path of the wordcloud.json
    // resource in the wordcloud library; because the default is an argument, that resource is
    // created on every call, even when an explicit url is set.
    public String getUrl() {
        FacesContext context = FacesContext.getCurrentInstance();
        Resource resource = context.getApplication().getResourceHandler().createResource("wordcloud.json", "wordcloud");
        return (String) getStateHelper().eval(PropertyKeys.URL, resource.getRequestPath());
    }

    public void setUrl(String url) {
        getStateHelper().put(PropertyKeys.URL, url);
    }

    public String getColor() {
        return (String) getStateHelper().eval(PropertyKeys.COLOR, "colored");
    }

    public void setColor(String color) {
        getStateHelper().put(PropertyKeys.COLOR, color);
    }

    public String getFont() {
        return (String) getStateHelper().eval(PropertyKeys.FONT, "Impact");
    }

    public void setFont(String font) {
        getStateHelper().put(PropertyKeys.FONT, font);
    }

    // Width and height default to 400 and padding and rotate to 0 when nothing is stored or bound,
    // so these getters return those numbers in place of null.
    public Integer getWidth() {
        return (Integer) getStateHelper().eval(PropertyKeys.WIDTH, 400);
    }

    public void setWidth(Integer width) {
        getStateHelper().put(PropertyKeys.WIDTH, width);
    }

    public Integer getHeight() {
        return (Integer) getStateHelper().eval(PropertyKeys.HEIGHT, 400);
    }

    public void setHeight(Integer height) {
        getStateHelper().put(PropertyKeys.HEIGHT, height);
    }

    public Integer getPadding() {
        return (Integer) getStateHelper().eval(PropertyKeys.PADDING, 0);
    }

    public void setPadding(Integer padding) {
        getStateHelper().put(PropertyKeys.PADDING, padding);
    }

    public Integer getRotate() {
        return (Integer) getStateHelper().eval(PropertyKeys.ROTATE, 0);
    }

    public void setRotate(Integer rotate) {
        getStateHelper().put(PropertyKeys.ROTATE, rotate);
    }

}

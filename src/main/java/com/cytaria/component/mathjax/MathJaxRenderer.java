/*
 * Renders each MathJax component as a single div carrying its client id, CONTAINER_CLASS and the
 * TeX text, and is registered for the MathJax family and renderer type.
 */
package com.cytaria.component.mathjax;

import java.io.IOException;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;
import javax.faces.render.Renderer;

/**
 * Writes the TeX as text into a div; MathJax, configured by cytaria.mathjax.js before it loads,
 * typesets it when the page is ready.
 */
@FacesRenderer(componentFamily = MathJax.COMPONENT_FAMILY, rendererType = MathJax.DEFAULT_RENDERER)
@ResourceDependencies({
    @ResourceDependency(library = "mathjax", name = "cytaria.mathjax.js"),
    @ResourceDependency(library = "mathjax", name = "tex-svg-full.js")})
public class MathJaxRenderer extends Renderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // Guards the context before the cast and the writer lookup that use it.
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        // Any component that is not a MathJax makes this cast throw ClassCastException.
        MathJax mathJax = (MathJax) component;
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("div", mathJax);
        writer.writeAttribute("id", mathJax.getClientId(context), "id");
        writer.writeAttribute("class", MathJax.CONTAINER_CLASS, null);
        // writeText escapes markup characters, so TeX like a<b reaches the page as text rather
        // than as a tag.
        writer.writeText(mathJax.getValue(), "value");
        writer.endElement("div");
    }
}

/*
 * Renders the carousel as one container div holding its children, then emits the client widget
 * script with every option read from the component. Because getRendersChildren is true and
 * encodeChildren is empty, children are written only from encodeContent inside encodeMarkup. With
 * a var set, they are rendered once per data row.
 */
package com.cytaria.component.slick;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.FacesRenderer;

import org.primefaces.renderkit.CoreRenderer;
import org.primefaces.util.WidgetBuilder;

@FacesRenderer(componentFamily = SlickBase.COMPONENT_FAMILY, rendererType = SlickBase.DEFAULT_RENDERER)
public class SlickRenderer extends CoreRenderer {

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        if (context == null) {
            throw new NullPointerException("No context defined!");
        }

        Slick slick = (Slick) component;
        encodeMarkup(context, slick);
        encodeScript(context, slick);
    }

    protected void encodeMarkup(FacesContext context, Slick slick) throws IOException {
        ResponseWriter responseWriter = context.getResponseWriter();
        String style = slick.getStyle();
        String styleClass = slick.getStyleClass();
        // Prepends the fixed container class, so a styleClass of "big" gives "ui-slick big" and
        // null gives just "ui-slick".
        styleClass = styleClass == null ? SlickBase.CONTAINER_CLASS : SlickBase.CONTAINER_CLASS + " " + styleClass;

        responseWriter.startElement("div", null);
        responseWriter.writeAttribute("id", slick.getClientId(context), "id");
        responseWriter.writeAttribute("class", styleClass, "styleClass");
        if (style != null) {
            responseWriter.writeAttribute("style", style, "style");
        }

        encodeContent(context, slick);

        responseWriter.endElement("div");
    }

    protected void encodeScript(FacesContext context, Slick slick) throws IOException {
        WidgetBuilder wb = getWidgetBuilder(context);
        // Every option is sent unconditionally, with no null checks.
        wb.init(Slick.class.getSimpleName(), slick.resolveWidgetVar(), slick.getClientId(context))
            .attr("arrows", slick.isArrows())
            .attr("dots", slick.isDots())
            .attr("autoplay", slick.isAutoplay())
            .attr("autoplaySpeed", slick.getAutoplaySpeed())
            .attr("adaptiveHeight", slick.isAdaptiveHeight())
            .attr("infinite", slick.isInfinite())
            .attr("speed", slick.getSpeed())
            .attr("fade", slick.isFade())
            .attr("cssEase", slick.getCssEase());
        wb.finish();
    }

    protected void encodeContent(FacesContext context, Slick slick) throws IOException {
        if (slick.getVar() != null) {
            // A row count of -1, meaning unknown, skips the loop entirely. Each pass moves the row
            // index so that var refers to row i while the children render.
            for (int i = 0; i < slick.getRowCount(); i++) {
                slick.setRowIndex(i);
                renderChildren(context, slick);
            }

            // Resetting to -1 clears the row selection so later code does not see the last row's
            // data.
            slick.setRowIndex(-1);
        }
        else {
            for (UIComponent kid : slick.getChildren()) {
                if (kid.isRendered()) {
                    renderChild(context, kid);
                }
            }

        }
    }

    @Override
    public boolean getRendersChildren() {
        return true;
    }

    /**
     * Kept empty because the children are already written in encodeMarkup, and rendering them here
     * would duplicate them.
     */
    @Override
    public void encodeChildren(FacesContext fc, UIComponent component) throws IOException {
    }
}

package com.cytaria.util.converter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

/* Converter to convert new line to page break in pdf. Add to primefaces DataExporter 
*  via f:facet name="converters", like this:
* <p:column exportFunction="#{nonDisclosure.markup}" exportable="true">
*  <f:facet name="converters">
*   <f:converter converterId="com.cytaria.util.converter.NewLine2PageBreakConverter" />
*  </f:facet> 
* </p:column> 
 */
@FacesConverter(value = "com.cytaria.util.converter.NewLine2PageBreakConverter")
public class NewLine2PageBreakConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext context, UIComponent component, String value) {
        // Output only; this converter is meant for export columns.
        throw new AssertionError(this.getClass().getName() + " does not support Input conversion.");
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, String value) {
        return value == null ? null : nl2br(value);
    }

    private String nl2br(String value) {
        // Both "\r\n" and "\n" become "<br/>", whatever the server's own line separator.
        return value.replaceAll("\\r?\\n", "<br/>");
    }
}

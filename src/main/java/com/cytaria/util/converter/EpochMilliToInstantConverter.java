/*
 * Converts an ISO-8601 instant string from the request into a string of epoch milliseconds and
 * back, for example "1970-01-01T00:00:01Z" to "1000" and "1000" back to "1970-01-01T00:00:01Z".
 */
package com.cytaria.util.converter;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;
import javax.inject.Named;

@Named
@FacesConverter("epochMilliToInstantConverter")
public class EpochMilliToInstantConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext context, UIComponent component, String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Instant instant = Instant.parse(value);
        long epochMilli = instant.toEpochMilli();
        return String.valueOf(epochMilli);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, String value) {
        if (value == null) {
            return "";
        }
        // ISO_INSTANT prints the instant in UTC with a Z suffix, so the +03:00 zone does not
        // change the text; a non-numeric value throws NumberFormatException.
        return Instant.ofEpochMilli(Long.valueOf(value))
                .atZone(ZoneOffset.ofHours(3))
                .format(DateTimeFormatter.ISO_INSTANT);
    }
}

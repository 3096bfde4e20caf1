/*
 * Converts between a BigDecimal and a currency-formatted string, with the currency taken from the
 * component's currencyCode attribute and the layout from the JVM's default format locale. For
 * example, with a US English default locale and code USD, "$1,234.50" parses to 1234.50 and 1234.5
 * formats back as "$1,234.50".
 */
package com.cytaria.util.converter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Named;

@Named
@FacesConverter("bigDecimalCurrencyCodeConverter")
public class BigDecimalCurrencyCodeConverter implements Converter<BigDecimal> {

    @Override
    public BigDecimal getAsObject(FacesContext context, UIComponent component, String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Map<String, Object> attributes = component.getAttributes();
        String currencyCode = (String) attributes.get("currencyCode");

        // Currency.getInstance rejects a code that is not an ISO 4217 code with
        // IllegalArgumentException, which is not turned into a ConverterException.
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setCurrency(currency);

        try {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            // Parsing to BigDecimal keeps the exact decimal digits instead of going through a
            // double; the cast relies on the currency instance being a DecimalFormat.
            decimalFormat.setParseBigDecimal(true);

            return (BigDecimal) decimalFormat.parse(value);
        } catch (ParseException ex) {
            // A parse failure becomes a ConverterException whose FacesMessage carries the parser's
            // message.
            throw new ConverterException(new FacesMessage(ex.getMessage()));
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, BigDecimal value) {
        if (value == null) {
            return "";
        }
        Map<String, Object> attributes = component.getAttributes();
        String currencyCode = (String) attributes.get("currencyCode");

        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setCurrency(currency);

        return numberFormat.format(value);
    }
}

/*
 * Calls the three converters directly, passing null where they need no FacesContext or component,
 * and checks each direction of conversion together with the empty and null cases. The default
 * locale is fixed to US for the whole class and put back afterwards, since currency formatting
 * follows it.
 */
package com.cytaria.util.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Locale;

import javax.faces.component.UIInput;
import javax.faces.convert.ConverterException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConvertersTest {

    /**
     * Holds the JVM default locale so restoreLocale can put it back for other test classes.
     */
    private static Locale saved;

    @BeforeAll
    static void pinLocale() {
        saved = Locale.getDefault();
        // Under US rules a comma groups thousands and a dot marks decimals, which the expected
        // strings depend on.
        Locale.setDefault(Locale.US);
    }

    @AfterAll
    static void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * The currency converter takes its currency from the component's currencyCode attribute, so a
     * bare UIInput carrying only that is enough.
     */
    private static UIInput input(String currencyCode) {
        UIInput input = new UIInput();
        input.getAttributes().put("currencyCode", currencyCode);
        return input;
    }

    @Test
    void currencyCodeFormatsAndParsesBothWays() {
        BigDecimalCurrencyCodeConverter converter = new BigDecimalCurrencyCodeConverter();
        UIInput euro = input("EUR");

        // 1234.565 shows as €1,234.56: the third decimal is dropped to two places with the 5
        // rounded toward the even 6, not up to 7.
        assertEquals("€1,234.56", converter.getAsString(null, euro, new BigDecimal("1234.565")));
        // BigDecimal equals compares scale, so the parsed value must keep two decimals, 1234.50
        // and not 1234.5.
        assertEquals(new BigDecimal("1234.50"), converter.getAsObject(null, euro, "€1,234.50"));
    }

    @Test
    void currencyCodeRefusesTextWithoutAnAmount() {
        assertThrows(ConverterException.class,
                () -> new BigDecimalCurrencyCodeConverter().getAsObject(null, input("EUR"), "ten euros"));
    }

    @Test
    void emptyInputAndNullValueConvertToNothing() {
        assertNull(new BigDecimalCurrencyCodeConverter().getAsObject(null, input("EUR"), ""));
        assertEquals("", new BigDecimalCurrencyCodeConverter().getAsString(null, input("EUR"), null));
        assertNull(new EpochMilliToInstantConverter().getAsObject(null, null, ""));
        assertEquals("", new EpochMilliToInstantConverter().getAsString(null, null, null));
    }

    @Test
    void epochMilliAndInstantTextConvertBothWays() {
        EpochMilliToInstantConverter converter = new EpochMilliToInstantConverter();

        // One second after the epoch is 1000 milliseconds, returned as text and not as a number.
        assertEquals("1000", converter.getAsObject(null, null, "1970-01-01T00:00:01Z"));
        assertEquals("2030-01-01T00:00:00Z", converter.getAsString(null, null, "1893456000000"));
    }

    @Test
    void newLinesBecomePageBreaksAndInputIsRefused() {
        NewLine2PageBreakConverter converter = new NewLine2PageBreakConverter();
        // Using the platform separator keeps the test valid on any operating system.
        String nl = System.lineSeparator();

        // Every separator, the trailing one included, becomes one <br/>.
        assertEquals("one<br/>two<br/>", converter.getAsString(null, null, "one" + nl + "two" + nl));
        // This converter only works for output; converting input fails with AssertionError.
        assertThrows(AssertionError.class, () -> converter.getAsObject(null, null, "one"));
    }
}

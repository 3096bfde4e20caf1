/*
 * Fetches the example page once over HTTP and asserts, component by component, on the markup and
 * widget scripts each renderer wrote into it. A shared client with a cookie store carries the
 * session from that first GET to the later requests, so the converter test can post the page's own
 * form back with its view state. The helpers get, find and assertContains fail the test at once,
 * with the path, pattern or expected text as the message, so each test is just a list of expected
 * fragments.
 */
package com.cytaria.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Loads the example page that the build serves with jetty (mvn jetty:run) and checks what each
 * renderer built from the page's input.
 */
class ExamplePageIT {

    static final String BASE = "http://localhost:8080/";
    /**
     * The cookie manager keeps the session cookie from the first GET, so the form POST below is
     * matched to the view state it scraped.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    /**
     * Filled once by load before any test runs and only read afterwards, so the tests share one
     * rendering of the page.
     */
    static String page;

    /**
     * Fails on any status other than 200, using the path as the message.
     */
    static String get(String path) throws Exception {
        HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(BASE + path)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), path);
        return response.body();
    }

    /**
     * DOTALL lets a dot cross line breaks, so a match may span markup over several lines; the
     * caller gets capture group 1 of the first match, and no match fails the test.
     */
    static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        assertTrue(matcher.find(), regex);
        return matcher.group(1);
    }

    static void assertContains(String expected) {
        assertTrue(page.contains(expected), expected);
    }

    @BeforeAll
    static void load() throws Exception {
        page = get("");
    }

    @Test
    void everyLinkedScriptStylesheetAndStylesheetImageLoads() throws Exception {
        // JSF puts RES_NOT_FOUND in place of a resource it could not resolve, so its absence means
        // every declared resource was found.
        assertFalse(page.contains("RES_NOT_FOUND"));
        // The leading slash stays outside the group because BASE already ends in one.
        Matcher links = Pattern.compile("(?:src|href)=\"/(javax\\.faces\\.resource/[^\"]+)\"").matcher(page);
        int count = 0;
        while (links.find()) {
            // Attribute values come HTML-escaped, so the query separator must be turned back from
            // &amp; into & before the URL is requested.
            String body = get(links.group(1).replace("&amp;", "&"));
            assertFalse(body.isBlank(), links.group(1));
            // The match stops at a # so that font URLs carrying a fragment are fetched without it.
            Matcher urls = Pattern.compile("url\\(\"/(javax\\.faces\\.resource/[^\"#]+)").matcher(body);
            while (urls.find()) {
                assertFalse(get(urls.group(1)).isEmpty(), urls.group(1));
                count++;
            }
            // Each linked file counts once, plus once more for every image or font its stylesheet
            // references.
            count++;
        }
        // The page links 33 scripts and stylesheets; the stylesheets point at 24 images and fonts.
        assertEquals(57, count);
    }

    @Test
    void backstretchGetsTheImagesOfTheExpression() {
        assertContains("<div id=\"backstretch\" class=\"ui-backstretch\"");
        assertContains("pf.cw(\"Backstretch\",\"widget_backstretch\",{id:\"backstretch\",images:\"["
                + "\\x22images\\/a.svg\\x22,\\x22images\\/b.svg\\x22,\\x22images\\/c.svg\\x22]\","
                + "fullScreen:false,centeredX:false,centeredY:false,fade:500,duration:2000});");
    }

    @Test
    void fotoramaWritesItsOptionsAndOneSlidePerItem() {
        // The lazy match ends at the first closing div, which works because the slides are img
        // tags and not nested divs.
        String div = find("(<div id=\"fotorama\".*?</div>)", page);
        assertTrue(div.contains("data-auto=\"false\" data-width=\"400\" data-ratio=\"2\" data-nav=\"thumbs\""), div);
        assertTrue(div.matches("(?s).*<img src=\"images/a.svg\" />\\s*<img src=\"images/b.svg\" />"
                + "\\s*<img src=\"images/c.svg\" />\\s*</div>"), div);
        assertContains("$(window).on(\"load\",function(){pf.cw(\"Fotorama\",\"widget_fotorama\",{id:\"fotorama\"});});");
    }

    @Test
    void slickRendersOneSlidePerRow() {
        // Each slide sits in its own inner div, so the match runs to the first pair of closing
        // divs, taken to end the slick container.
        String div = find("(<div id=\"slick\" class=\"ui-slick\".*?</div></div>)", page);
        // Splitting on the slide opening gives one more piece than there are slides: three slides
        // give four pieces, hence minus one.
        assertEquals(3, div.split("<div><img src=\"images/").length - 1, div);
        assertContains("pf.cw(\"Slick\",\"widget_slick\",{id:\"slick\",arrows:false,dots:true,autoplay:true,");
    }

    @Test
    void countupShowsTheNumber() {
        assertContains("<span id=\"countup\" class=\"ui-countup\">1234</span>");
        assertContains("<span id=\"countupUnset\" class=\"ui-countup\"></span>");
        assertContains("pf.cw(\"Countup\",\"widget_countup\",{id:\"countup\",delay:10,time:2000});");
    }

    @Test
    void countdownCountsToTheValue() {
        assertContains("<span id=\"countdown\" class=\"ui-countdown\"></span>");
        assertContains("getElementById(\"countdown\");countdown(new Date(1893456000000), function(ts)");
    }

    @ParameterizedTest
    @CsvSource({"Dendrogram,tree.json", "Partition,tree.json", "Treemap,tree.json", "Percentagechange,change.json"})
    void chartsGetTheirDataUrlAndSize(String name, String data) {
        // The widget id is the lowercased class name, so Percentagechange is looked for as
        // percentagechange.
        String id = name.toLowerCase();
        assertContains("<div id=\"" + id + "\"></div>");
        // The renderer escapes slashes in the URL as \/, which the expected text matches
        // literally.
        assertContains("pf.cw(\"" + name + "\",\"widget_" + id + "\",{id:\"" + id + "\",url:\"data\\/" + data
                + "\",width:600,height:300});");
    }

    @Test
    void wordcloudPointsAtItsDefaultData() throws Exception {
        String url = find("pf.cw\\(\"Wordcloud\",\"widget_wordcloud\",\\{id:\"wordcloud\",url:\"([^\"]+)\","
                + "width:400,height:400,color:\"colored\",font:\"Impact\",padding:0,rotate:0\\}\\);", page);
        // The captured URL is unescaped from \/ to / and loses its leading slash before being
        // joined to BASE, and the data must contain a text key.
        assertTrue(get(url.replace("\\/", "/").substring(1)).contains("\"text\""));
    }

    @Test
    void gitterOpensTheRoom() {
        assertContains("<a id=\"gitter\" class=\"ui-link ui-widget js-gitter-toggle-chat-button\" "
                + "data-gitter-toggle-chat-state=\"true\" href=\"#\">Open Chat</a>");
        // The sidecar reads its options once, as it runs, so they are set before it is loaded.
        int options = page.indexOf("((window.gitter = {}).chat = {}).options = { room: 'cytaria/community',");
        int sidecar = page.indexOf("https://sidecar.gitter.im/dist/sidecar.v1.js");
        // Both indices must be found, so options must be at least zero, and the options must come
        // before the sidecar script.
        assertTrue(0 <= options && options < sidecar, options + " < " + sidecar);
    }

    @Test
    void holderAsksForTheSizeAndColours() {
        assertContains("<img id=\"holder\" data-src=\"holder.js/200x100?bg=#3b7dd8&amp;fg=#ffffff\" alt=\"alt=200x100\"");
    }

    @Test
    void identiconHashesTheEscapedText() {
        assertContains("var shaObj = new jsSHA(\"cytaria \\u003cui\\u003e\", \"TEXT\");"
                + "var hash = shaObj.getHash(\"SHA-1\", \"HEX\", 1);var data = new Identicon(hash, 64).toString();"
                + "document.getElementById(\"identicon\").src");
    }

    @Test
    void magnificpopupLinksTheImage() {
        assertContains("<a id=\"magnificpopup\" href=\"images/a.svg\">Open the image</a>");
        assertContains("pf.cw(\"Magnificpopup\",\"widget_magnificpopup\",{id:\"magnificpopup\",disableOn:700,type:\"image\",");
    }

    @Test
    void mathjaxShowsTheDefaultAndTheBoundFormula() {
        assertContains("<div id=\"mathjax\" class=\"ui-mathjax ui-widget ui-widget-content ui-corner-all\">$E=m \\times c^2$</div>");
        assertContains("<div id=\"mathjaxBound\" class=\"ui-mathjax ui-widget ui-widget-content ui-corner-all\">$a^2 + b^2 = c^2$</div>");
    }

    @Test
    void convertersShowAndReadBackValues() throws Exception {
        assertContains("<span id=\"instant\">2030-01-01T00:00:00Z</span>");
        assertContains("<span id=\"pageBreaks\">first line<br/>second line</span>");

        // JSF rejects a postback without the view state it issued, so it is scraped from the page
        // and posted back.
        String viewState = find("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]+)\"", page);
        // The euro sign and the comma are URL-encoded so the converter receives the raw text a
        // user would type.
        String form = "money=money&money:send=Send&money:amount=" + URLEncoder.encode("€1,234.5", StandardCharsets.UTF_8)
                + "&javax.faces.ViewState=" + URLEncoder.encode(viewState, StandardCharsets.UTF_8);
        String answer = HTTP.send(HttpRequest.newBuilder(URI.create(BASE + "index.xhtml"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // Parsing and formatting again turns €1,234.5 into 1234.5 and back into €1,234.50, showing
        // the converter works in both directions on one request.
        assertTrue(answer.contains("<span id=\"money:shown\">€1,234.50</span>"), answer);
    }
}

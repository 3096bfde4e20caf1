/*
 * Tests the Nimble client against a Node stub started on a free port with a known token and owner,
 * then reached through one shared client whose base URL points at it. Most tests first create
 * contacts through the create helper and check the reads, searches, updates or deletes that
 * follow; state stays in the stub across tests, so each test works only with contacts it made
 * itself.
 */
package com.cytaria.util.nimble;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.NotFoundException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs every Nimble call against the stand-in in stubs/nimble, started here with its token.
 */
class NimbleTest {

    static final String TOKEN = "nimble-test-token";
    static Process stub;
    static String url;
    static Nimble nimble;

    @BeforeAll
    static void startStub() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port, which is closed again so the stub can
        // take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The stub takes the port, the token it accepts and the email it reports for the token's
        // user.
        stub = new ProcessBuilder("node", "stubs/nimble/server.js", String.valueOf(port), TOKEN, "owner@example.com")
                .inheritIO().start();
        // Up to 100 tries 100 ms apart, about ten seconds, for the stub to start listening.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        url = "http://127.0.0.1:" + port + "/api/v1/";
        // The builder is given the base URL ending in a slash.
        nimble = new Nimble.Builder(TOKEN).setUrl(url).build();
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    /**
     * Name and email are pasted into the JSON unescaped, so they must not contain quotes or
     * backslashes.
     */
    static NimbleResource create(String name, String email) {
        return nimble.createContact("{\"fields\":{\"first name\":[{\"value\":\"" + name + "\"}],"
                + "\"email\":[{\"value\":\"" + email + "\",\"modifier\":\"work\"}]},\"record_type\":\"person\"}");
    }

    static Object firstValue(Map<String, Object> fields, String name) {
        // Each field maps to a list of value objects; this reads the value key of the first one.
        return ((Map<?, ?>) ((List<?>) fields.get(name)).get(0)).get("value");
    }

    @Test
    void myselfIsTheUserOfTheToken() {
        assertEquals("owner@example.com", nimble.myself().getEmail());
    }

    @Test
    void createdContactsAreReadBackTogether() {
        NimbleResource ada = create("Ada", "ada@example.com");
        NimbleResource alan = create("Alan", "alan@example.com");
        assertEquals("Ada", firstValue(ada.getFields(), "first name"));

        // Both ids go in one request, and the contacts come back in the order given: the second
        // contact is at index 1.
        List<NimbleResource> read = nimble.readContact(ada.getId(), alan.getId());

        assertEquals(2, read.size());
        assertEquals(alan.getId(), read.get(1).getId());
    }

    @Test
    void contactsAndSearchAnswerWhatWasPosted() {
        NimbleResource grace = create("Grace", "grace@example.com");

        assertTrue(nimble.contacts().contains(grace.getId()));
        // search passes the query on as given, so it comes URL-encoded, as searchByEmail makes it.
        String query = URLEncoder.encode("{\"first name\":{\"is\":\"Grace\"}}", StandardCharsets.UTF_8);
        // URLEncoder writes spaces as +, so they are turned into %20 before the query is passed
        // on.
        String found = nimble.search(query.replace("+", "%20"), "email");
        // The second argument limits the fields returned, so the email is present and the first
        // name is not.
        assertTrue(found.contains("grace@example.com") && !found.contains("first name"), found);
    }

    @Test
    void searchByEmailFindsTheContactOrNone() throws Exception {
        // The email holds a space to check that searchByEmail encodes it.
        NimbleResource linus = create("Linus", "linus @example.com");

        NimbleSearch search = nimble.searchByEmail("linus @example.com");
        assertEquals(1, search.getMeta().getTotal());
        assertEquals(linus.getId(), search.getResources().get(0).getId());
        // A search by email returns only the email field of each contact.
        assertEquals(Arrays.asList("email"), List.copyOf(search.getResources().get(0).getFields().keySet()));

        NimbleSearch none = nimble.searchByEmail("nobody@example.com");
        assertEquals(0, none.getMeta().getTotal());
        assertTrue(none.getResources().isEmpty());
    }

    @Test
    void updateReplacesOrMergesTheFields() {
        NimbleResource barbara = create("Barbara", "barbara@example.com");

        // With false the new field is merged into the existing ones; with true below, they are
        // replaced, leaving only title.
        NimbleResource merged = nimble.updateContact(barbara.getId(), "{\"fields\":{\"title\":[{\"value\":\"CEO\"}]}}", false);
        assertEquals("Barbara", firstValue(merged.getFields(), "first name"));
        assertEquals("CEO", firstValue(merged.getFields(), "title"));

        NimbleResource replaced = nimble.updateContact(barbara.getId(), "{\"fields\":{\"title\":[{\"value\":\"CTO\"}]}}", true);
        assertEquals(List.of("title"), List.copyOf(replaced.getFields().keySet()));
    }

    @Test
    void deletedContactIsGone() {
        NimbleResource edsger = create("Edsger", "edsger@example.com");

        assertEquals(200, nimble.deleteContact(edsger.getId()).getStatus());
        // Reading a deleted contact is answered 404, which the client throws as NotFoundException.
        assertThrows(NotFoundException.class, () -> nimble.readContact(edsger.getId()));
    }

    @Test
    void emptyTokenIsRefusedAndWrongTokenIsAnswered401() {
        assertThrows(IllegalArgumentException.class, () -> new Nimble.Builder("").setUrl(url).build());
        // An empty token fails when building, while a wrong token is only found out on the first
        // call, when the server answers 401.
        assertThrows(NotAuthorizedException.class, () -> new Nimble.Builder("wrong").setUrl(url).build().myself());
    }
}

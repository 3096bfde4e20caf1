/*
 * Wraps a JAX-RS client for a contacts REST API. Nimble.Builder creates the Client and a WebTarget
 * for the base address, and build refuses an empty token. Each request method adds path segments
 * and query parameters to that shared target and sets a Bearer Authorization header from the
 * token. The JSON reply is mapped to a String or to NimbleUser, NimbleSearch or NimbleResource.
 * The instance holds only final fields, so calls need no particular order.
 */
package com.cytaria.util.nimble;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.JSONObject;

public class Nimble {

    private final String token;
    private final String url;
    private final Client client;
    private final WebTarget target;

    /**
     * The client and target are taken by reference from the builder; a later setUrl on the same
     * builder reassigns only the builder's field, so this instance keeps the target it was given.
     */
    public Nimble(Builder builder) {
        this.token = builder.token;
        this.url = builder.url;

        this.client = builder.client;
        this.target = builder.target;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public Client getClient() {
        return client;
    }

    public WebTarget getTarget() {
        return target;
    }

    public NimbleUser myself() {
        // WebTarget.path returns a new target, so per-request segments never change the shared
        // base target.
        return target.path("myself")
                .request(MediaType.APPLICATION_JSON)
                .header("Authorization", "Bearer " + this.token)
                .get(NimbleUser.class);
    }

    public String search(String query, String fields) {
        // The query string is passed through as given, with fixed tags=0 and per_page=5, and the
        // raw reply body is returned unparsed.
        return target.path("contacts").queryParam("query", query)
                .queryParam("tags", 0).queryParam("per_page", 5).queryParam("fields", fields)
                .request(MediaType.APPLICATION_JSON)
                .header("Authorization", "Bearer " + this.token)
                .get(String.class);
    }

    public NimbleSearch searchByEmail(String email) throws UnsupportedEncodingException {
        JSONObject objIs = new JSONObject();
        objIs.put("is", email);

        JSONObject obj = new JSONObject();
        obj.put("email", objIs);

        // URLEncoder writes spaces as "+", so they are turned into %20; a literal "+" in the
        // address is already %2B and is not touched by the replace.
        String query = URLEncoder.encode(obj.toString(), StandardCharsets.UTF_8.name()).replace("+", "%20");

        // Only the email field is requested, and the reply is read as a NimbleSearch wrapper
        // rather than a bare list.
        return target.path("contacts").queryParam("query", query)
                .queryParam("tags", 0).queryParam("per_page", 5).queryParam("fields", "email")
                .request(MediaType.APPLICATION_JSON)
                .header("Authorization", "Bearer " + this.token)
                .get(NimbleSearch.class);
    }

    public String contacts() {
        return target.path("contacts")
                .request(MediaType.APPLICATION_JSON)
                .header("Authorization", "Bearer " + this.token)
                .get(String.class);
    }

    public NimbleResource createContact(String json) {
        // No Accept type is set here; Entity.json sends the body with an application/json content
        // type.
        return target.path("contact")
                .request()
                .header("Authorization", "Bearer " + this.token)
                .post(Entity.json(json), NimbleResource.class);
    }

    /**
     * Several ids are joined with commas into one path segment, e.g. ("a","b") gives contact/a,b.
     * Each element of the answer is read as a NimbleResource.
     */
    public List<NimbleResource> readContact(String... id) {
        // The anonymous GenericType subclass keeps the List<NimbleResource> element type at
        // runtime so the reply can be mapped element by element.
        return target.path("contact")
                .path(String.join(",", id))
                .request(MediaType.APPLICATION_JSON)
                .header("Authorization", "Bearer " + this.token)
                .get(new GenericType<List<NimbleResource>>() {});
    }

    public NimbleResource updateContact(String id, String json, boolean replace) {
        // The flag travels as a number: true gives replace=1, false gives replace=0.
        return target.path("contact")
                .path(id)
                .queryParam("replace", replace ? 1 : 0)
                .request()
                .header("Authorization", "Bearer " + this.token)
                .put(Entity.json(json), NimbleResource.class);
    }

    public Response deleteContact(String... id) {
        // Ids are joined like in readContact; the raw Response is returned with no status check,
        // so the caller must inspect it.
        return target.path("contact")
                .path(String.join(",", id))
                .request()
                .header("Authorization", "Bearer " + this.token)
                .delete();
    }

    public static class Builder {

        private String token;
        /**
         * Default base address, used unless setUrl replaces it before build.
         */
        private String url = "https://app.nimble.com/api/v1/";

        private Client client;
        private WebTarget target;

        /**
         * Each builder opens its own Client, and the target starts at the default address.
         */
        public Builder(String token) {
            this.token = token;
            this.client = ClientBuilder.newClient();
            this.target = client.target(this.url);
        }

        public Builder setUrl(String url) {
            this.url = url;
            // The target is rebuilt from the same client so it matches the new url field returned
            // by getUrl.
            this.target = client.target(url);
            return this;
        }

        public Nimble build() {
            // A null token fails here with NullPointerException from isEmpty instead of
            // IllegalArgumentException.
            if (this.token.isEmpty()) {
                throw new IllegalArgumentException();
            }
            return new Nimble(this);
        }
    }
}

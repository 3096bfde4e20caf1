package com.cytaria.util.nimble;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user behind the API token, as answered by the myself call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NimbleUser {

    private String id;
    /**
     * The tests compare this with the email the stub was started with.
     */
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

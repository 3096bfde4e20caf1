package com.cytaria.util.nimble;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * One contact: its id and its fields, each field name mapped to the values the API holds for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NimbleResource {

    private String id;
    /**
     * Each value comes as Jackson reads it, for the tests' fields a list of maps, e.g. "first
     * name" -> [{value: Ada}].
     */
    private Map<String, Object> fields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setFields(Map<String, Object> fields) {
        this.fields = fields;
    }
}

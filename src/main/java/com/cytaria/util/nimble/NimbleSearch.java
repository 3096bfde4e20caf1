/*
 * Holds a contacts search reply as read by Nimble.searchByEmail: a NimbleMeta plus a list of
 * NimbleResource, with unknown JSON keys ignored so extra fields don't fail mapping.
 */
package com.cytaria.util.nimble;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NimbleSearch {

    private NimbleMeta meta;
    private List<NimbleResource> resources;

    public NimbleMeta getMeta() {
        return meta;
    }

    public void setMeta(NimbleMeta meta) {
        this.meta = meta;
    }

    public List<NimbleResource> getResources() {
        return resources;
    }

    public void setResources(List<NimbleResource> resources) {
        this.resources = resources;
    }
}

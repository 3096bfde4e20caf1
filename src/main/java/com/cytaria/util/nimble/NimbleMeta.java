package com.cytaria.util.nimble;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The meta block of a contacts search response: how many contacts matched in all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NimbleMeta {

    /**
     * Zero when nothing matched; null if the response omits it.
     */
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

/*
 * Holds one query string, fixed at construction by the creator Jackson calls; it declares no
 * equals, so two instances with the same query are still unequal.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;

import lombok.Getter;
import lombok.ToString;

/**
 * A query to run while the action runs.
 */
@ToString
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetricQuery {

    @NotBlank
    private final String query;

    @JsonCreator
    public MetricQuery(final String query) {
        this.query = query;
    }
}

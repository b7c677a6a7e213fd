/*
 * Value describing which experiment and execution a message belongs to: a key and URI for the
 * experiment, and a numeric id and URI for the execution.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.net.URI;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExecutionContext {

    private final String experimentKey;
    private final URI experimentUri;
    private final Long executionId;
    private final URI executionUri;

    /**
     * Every argument may be null; ExecuteAction relies on this to build an empty context when none
     * is sent.
     */
    @JsonCreator
    public ExecutionContext(String experimentKey, URI experimentUri, Long executionId, URI executionUri) {
        this.experimentKey = experimentKey;
        this.experimentUri = experimentUri;
        this.executionId = executionId;
        this.executionUri = executionUri;
    }
}

/*
 * Reply carrying an execution's state text and end time; value equality covers both fields.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.beans.ConstructorProperties;
import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExecutionLivenessResponse {
    private final String state;
    private final Instant ended;

    /**
     * Names the constructor parameters so Jackson can map the "state" and "ended" properties onto
     * them without a JsonCreator annotation.
     */
    @ConstructorProperties({"state", "ended"})
    public ExecutionLivenessResponse(final String state, final Instant ended) {
        this.state = state;
        this.ended = ended;
    }
}

/*
 * Message asking for a preflight action to run, identified by its execution id, action id and
 * version, together with the experiment execution as raw JSON. No defaults are applied, so absent
 * values stay null.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExecutePreflightAction extends ExperimentExecutionMessage {

    private final UUID preflightActionExecutionId;
    private final String preflightActionId;
    private final String preflightActionVersion;
    /**
     * Kept as an untyped JSON tree, so the experiment execution content is passed on without being
     * bound to any class here.
     */
    private final JsonNode experimentExecution;

    @JsonCreator
    public ExecutePreflightAction(final UUID preflightActionExecutionId, String preflightActionId,
                                  final String preflightActionVersion, final JsonNode experimentExecution) {
        this.preflightActionExecutionId = preflightActionExecutionId;
        this.preflightActionId = preflightActionId;
        this.preflightActionVersion = preflightActionVersion;
        this.experimentExecution = experimentExecution;
    }
}

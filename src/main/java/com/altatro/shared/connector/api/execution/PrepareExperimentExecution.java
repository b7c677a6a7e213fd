/*
 * Message carrying the actions and the preflight actions for an execution; each list is stored as
 * given, and a missing list stays null.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrepareExperimentExecution extends ExperimentExecutionMessage {

    /**
     * Each ExecuteAction in this list gets its own context and metric defaults when Jackson builds
     * it.
     */
    private final List<ExecuteAction> actions;
    private final List<ExecutePreflightAction> preflightActions;

    @JsonCreator
    public PrepareExperimentExecution(final List<ExecuteAction> actions,
                                      final List<ExecutePreflightAction> preflightActions) {
        this.actions = actions;
        this.preflightActions = preflightActions;
    }
}

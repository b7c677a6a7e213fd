/*
 * Message announcing that an action has started on one target, identified by the action execution
 * id and the per-target execution id; Jackson builds it through the annotated constructor and
 * ignores unknown JSON properties.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionStarted extends ExperimentExecutionMessage {

    private final UUID actionExecutionId;
    private final UUID actionTargetExecutionId;

    @JsonCreator
    public ActionStarted(final UUID actionExecutionId, final UUID actionTargetExecutionId) {
        this.actionExecutionId = actionExecutionId;
        this.actionTargetExecutionId = actionTargetExecutionId;
    }
}

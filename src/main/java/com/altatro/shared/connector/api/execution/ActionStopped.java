/*
 * Message reporting that an action on one target has ended, carrying the same two execution ids as
 * the start message plus an outcome, a reason with its details and an instance string. All values
 * are stored exactly as given, so any of them may be null.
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
public class ActionStopped extends ExperimentExecutionMessage {

    private final UUID actionExecutionId;
    private final UUID actionTargetExecutionId;
    private final ActionOutcome outcome;
    private final String reason;
    private final String reasonDetails;
    private final String instance;

    @JsonCreator
    public ActionStopped(final UUID actionExecutionId, final UUID actionTargetExecutionId, final ActionOutcome outcome, final String reason, final String reasonDetails, final String instance) {
        this.actionExecutionId = actionExecutionId;
        this.actionTargetExecutionId = actionTargetExecutionId;
        this.outcome = outcome;
        this.reason = reason;
        this.reasonDetails = reasonDetails;
        this.instance = instance;
    }

    /**
     * Holds final states only; unlike the preflight outcome enum it has no started or initialized
     * value.
     */
    public enum ActionOutcome {
        ERRORED,
        FAILED,
        CANCELED,
        COMPLETED
    }
}

/*
 * State of one preflight action: a fixed identity made of the execution id, action id and version,
 * plus an outcome, reason and details that change over its life. update rewrites the three mutable
 * fields together, and isRunning reads the outcome to decide whether the action is still in
 * progress.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreflightActionResult extends ExperimentExecutionMessage {

    public enum PreflightActionOutcome {
        INITIALIZED,
        ERRORED,
        FAILED,
        STARTED,
        CANCELED,
        COMPLETED
    }

    private final UUID preflightExecutionId;
    private final String preflightActionId;
    private final String version;
    private PreflightActionOutcome result;
    private String reason;
    private String reasonDetails;

    @JsonCreator
    public PreflightActionResult(
            final UUID preflightExecutionId,
            final String preflightActionId,
            final String version,
            final PreflightActionOutcome result,
            final String reason,
            final String reasonDetails) {

        this.preflightExecutionId = preflightExecutionId;
        this.preflightActionId = preflightActionId;
        this.version = version;
        this.result = result;
        this.reason = reason;
        this.reasonDetails = reasonDetails;
    }

    /**
     * Replaces outcome, reason and details in one call, so an old reason never remains beside a
     * new outcome; passing a null outcome makes isRunning report true again.
     */
    public void update(final PreflightActionOutcome preflightActionOutcome, final String reason, final String reasonDetails) {
        this.result = preflightActionOutcome;
        this.reason = reason;
        this.reasonDetails = reasonDetails;
    }

    /**
     * Null counts as running, so a result built without an outcome reports true; ERRORED, FAILED,
     * CANCELED and COMPLETED report false.
     */
    public boolean isRunning() {
        return this.result == PreflightActionOutcome.STARTED || this.result == PreflightActionOutcome.INITIALIZED || this.result == null;
    }
}

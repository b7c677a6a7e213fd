/*
 * Message reporting that preparation did not succeed, carrying a reason text and a list of
 * preflight action results; both are stored as given and may be null.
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
public class ExperimentExecutionPreparationFailed extends ExperimentExecutionMessage {

    private final String reason;
    /**
     * Elements are themselves messages, so each one carries its own "message" type property when
     * serialized.
     */
    private final List<PreflightActionResult> preflightActionResults;

    @JsonCreator
    public ExperimentExecutionPreparationFailed(String reason, List<PreflightActionResult> preflightActionResults) {
        this.reason = reason;
        this.preflightActionResults = preflightActionResults;
    }
}

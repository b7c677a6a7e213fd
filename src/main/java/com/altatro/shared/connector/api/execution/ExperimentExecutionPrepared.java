/*
 * Message reporting successful preparation together with the list of preflight action results; the
 * no-argument constructor leaves that list null.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@Getter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExperimentExecutionPrepared extends ExperimentExecutionMessage {

    /**
     * Not final, unlike the sibling messages, so the no-argument constructor can exist.
     */
    private List<PreflightActionResult> preflightActionResults;

    public ExperimentExecutionPrepared(List<PreflightActionResult> preflightActionResults) {
        this.preflightActionResults = preflightActionResults;
    }
}

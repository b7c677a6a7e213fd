/*
 * Request body that names an agent and the preflight actions it submits; unknown JSON properties
 * are ignored when it is read.
 */
package com.altatro.shared.connector.api.preflight;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Collection;
import java.util.UUID;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmitPreflightActionRequest {
    @NotNull
    UUID agentId;
    @Valid
    @NotNull Collection<PreflightAction> preflightActions;

    @JsonCreator
    public SubmitPreflightActionRequest(final UUID agentId, final @Valid Collection<PreflightAction> preflightActions) {
        this.agentId = agentId;
        this.preflightActions = preflightActions;
    }
}

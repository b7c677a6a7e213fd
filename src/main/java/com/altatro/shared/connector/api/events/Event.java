/*
 * Carries one event as its time, its name and its body held as an unparsed JSON string.
 */
package com.altatro.shared.connector.api.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.time.Instant;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {
    @NotNull
    private final Instant eventTime;
    @NotBlank
    private final String eventName;
    /**
     * Blank or null text fails bean validation, but only when a validator runs.
     */
    @NotBlank
    private final String json;
}

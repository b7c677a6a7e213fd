package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents a description of an action needed with summary, motivation, and instruction.
 *
 * @param summary     a summary describing the action needed
 * @param motivation  the reason or motivation for the action needed
 * @param instruction the steps or actions to take
 */
public record ActionNeededDescription(
        @NotNull
        String summary,
        @NotNull
        String motivation,
        @NotNull
        String instruction
) {
}

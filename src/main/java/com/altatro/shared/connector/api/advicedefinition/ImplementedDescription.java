package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents a description of a completed implementation with a summary.
 *
 * @param summary a summary describing the implementation
 */
public record ImplementedDescription(
        @NotNull
        String summary
) {
}

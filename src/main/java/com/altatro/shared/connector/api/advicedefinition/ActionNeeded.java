package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents an action needed description with an associated query for status assessment.
 *
 * @param assessmentQuery the query that determines if action is needed
 * @param description     the descriptive details about the action needed
 */
public record ActionNeeded(
        @NotNull
        String assessmentQuery,
        @NotNull
        ActionNeededDescription description
) {
}

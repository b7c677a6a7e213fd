package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

import java.util.Set;

/**
 * Represents a validation state.
 *
 * @param description the description explaining the validation that is needed
 * @param validation  a set of validations to perform
 */
public record ValidationNeeded(
        @NotNull
        ValidationNeededDescription description,

        Set<Validation> validation
) {
}

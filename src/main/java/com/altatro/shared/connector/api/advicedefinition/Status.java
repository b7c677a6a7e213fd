package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents a status with different phases of an advice definition.
 *
 * @param actionNeeded     the needed action, which can include an associated description and details
 * @param validationNeeded the needed validation process or criteria for status evaluation
 * @param implemented      the status of implementation with its associated details
 */
public record Status(
        @NotNull
        ActionNeeded actionNeeded,
        @NotNull
        ValidationNeeded validationNeeded,
        @NotNull
        Implemented implemented
) {
}

package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents the implemented state with its description.
 *
 * @param description the descriptive details about the implementation
 */
public record Implemented(
        @NotNull
        ImplementedDescription description
) {
}

package com.altatro.shared.connector.api.advicedefinition;

import jakarta.validation.constraints.NotNull;

/**
 * Represents a summary of a validation operation, describing its purpose or outcome.
 *
 * @param summary A short description summarizing the validation, providing a concise understanding of its cause or context.
 */
public record ValidationNeededDescription(
        @NotNull
        String summary
) {
}

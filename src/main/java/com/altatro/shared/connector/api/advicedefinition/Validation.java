package com.altatro.shared.connector.api.advicedefinition;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;

import jakarta.validation.constraints.NotNull;

/**
 * Represents one way to validate an advice.
 *
 * @param type        whether an experiment or a text validates the advice
 * @param description the textual validation description, for a TEXT validation
 * @param experiment  the experiment that tests the advice, for an EXPERIMENT validation, kept as raw JSON
 */
// A null experiment is left out, as JSON null would read back as a NullNode rather than null.
@JsonInclude(JsonInclude.Include.NON_NULL)
public record Validation(
        @NotNull
        ValidationType type,

        String description,

        JsonNode experiment
) {
}

package com.altatro.shared.connector.api.preflight;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;

import lombok.Value;

/**
 * The id and version that ExecutePreflightAction and PreflightActionResult refer back to.
 */
@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreflightAction {
    @NotBlank
    String id;
    @NotBlank
    String version;
}

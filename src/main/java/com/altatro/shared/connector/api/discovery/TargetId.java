/*
 * Identifies a target by its type and name, both required non-empty and capped at 64 and 255
 * characters.
 */
package com.altatro.shared.connector.api.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public record TargetId(@NotEmpty @Size(max = 64) String type, @NotEmpty @Size(max = 255) String name) {}

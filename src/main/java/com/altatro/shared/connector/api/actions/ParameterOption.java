package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import lombok.Value;

/**
 * A choice offered for a parameter; with optionsOnly set, the parameter's value must be one of them.
 */
@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParameterOption {
  @NotBlank @Size(max = 255) String label;
  @NotBlank @Size(max = 255) String value;
}

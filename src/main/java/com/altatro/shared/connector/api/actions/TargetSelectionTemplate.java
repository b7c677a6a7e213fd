package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;

import lombok.Value;

/**
 * A ready-made way to select targets: the target query it selects by, shown under its label.
 */
@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetSelectionTemplate {
  @NotBlank String label;
  @NotBlank String query;
}

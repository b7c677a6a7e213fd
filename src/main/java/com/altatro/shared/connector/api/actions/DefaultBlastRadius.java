/*
 * Immutable JSON value pairing a required blast-radius mode with an integer value. Unknown JSON
 * fields are ignored when reading.
 */
package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotNull;

import lombok.Value;

@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultBlastRadius {
  @NotNull DefaultBlastRadiusMode mode;
  int value;

  public enum DefaultBlastRadiusMode {
    PERCENTAGE,
    MAXIMUM
  }
}

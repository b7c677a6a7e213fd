/*
 * Pairs a target attribute key with the singular and plural label shown for it; @Valid cascades
 * validation into the label, so a blank label part is reported under label.
 */
package com.altatro.shared.connector.api.discovery.targetattributes;

import com.altatro.shared.connector.api.common.PluralLabel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import lombok.Value;

@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetAttributeDescription {
  /** The attribute key. */
  @NotBlank String attribute;

  /** The label shown for the attribute. */
  @Valid @NotNull PluralLabel label;
}

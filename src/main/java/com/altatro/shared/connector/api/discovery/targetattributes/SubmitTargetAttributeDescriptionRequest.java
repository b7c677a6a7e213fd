/*
 * Carries a batch of target attribute descriptions as a request body. The JSON creator binds the
 * collection directly, and validation requires it to be non-null and cascades into each
 * description.
 */
package com.altatro.shared.connector.api.discovery.targetattributes;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Collection;

import lombok.Value;
import lombok.experimental.NonFinal;

@JsonIgnoreProperties(ignoreUnknown = true)
@Value
@NonFinal
public class SubmitTargetAttributeDescriptionRequest {
  @JsonCreator
  public SubmitTargetAttributeDescriptionRequest(@Valid Collection<TargetAttributeDescription> descriptions) {
    this.descriptions = descriptions;
  }

  /** The target attribute descriptions. */
  @Valid @NotNull Collection<TargetAttributeDescription> descriptions;
}

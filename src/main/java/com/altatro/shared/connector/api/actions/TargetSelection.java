/*
 * Immutable JSON description of target selection for one target type: templates, quantity
 * restriction, default blast radius and handling of a missing query. @Valid cascades validation
 * into the templates and the blast radius.
 */
package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;

import java.util.List;

import lombok.Value;

@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetSelection {
  String targetType;
  @Valid List<TargetSelectionTemplate> selectionTemplates;
  QuantityRestriction quantityRestriction;
  @Valid DefaultBlastRadius defaultBlastRadius;
  MissingQuerySelection missingQuerySelection;

  public enum QuantityRestriction {
    EXACTLY_ONE,
    ALL,
    NONE
  }

  public enum MissingQuerySelection {
    INCLUDE_ALL,
    INCLUDE_NONE
  }
}

package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Value;

/**
 * A parameter's hint; value is its text.
 */
@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hint {
  String value;
}

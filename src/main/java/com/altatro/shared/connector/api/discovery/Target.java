package com.altatro.shared.connector.api.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

import lombok.Value;

/**
 * The target an action runs against; attributes map each attribute key to its values.
 */
@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class Target {
  String name;
  Map<String, List<String>> attributes;
}

/*
 * Describes one action parameter as an immutable JSON value, with Bean Validation limits on its
 * names, texts and sets. An explicit constructor replaces Lombok's generated one. It normalizes
 * the type through mapType and stores every other argument as given. Unknown JSON fields are
 * ignored. The JSON keys min and max are also accepted for the value bounds.
 */
package com.altatro.shared.connector.api.actions;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import lombok.Value;

@Value
@JsonIgnoreProperties(ignoreUnknown = true)
public class Parameter {
  @NotBlank @Size(max = 255) String name;
  @NotBlank @Size(max = 255) String label;
  @NotBlank @Size(max = 255) String type;
  @Size(max = 32) Set<@NotBlank @Size(max = 128) String> acceptedFileTypes;
  @Size(max = 10) Set<@NotBlank @Size(max = 12) String> durationUnits;
  @Size(max = 2000) String description;
  boolean required;
  @Size(max = 255) String defaultValue;
  boolean advanced;
  Hint hint;
  @Deprecated int order;
  @JsonAlias("min") Integer minValue;
  @JsonAlias("max") Integer maxValue;
  boolean deprecated;
  String deprecationMessage;
  Boolean optionsOnly;
  @Valid List<ParameterOption> options;

  /**
   * Arguments are positional and durationUnits comes last, not in its field position. Callers must
   * pass it after options.
   */
  public Parameter(
      @NotBlank @Size(max = 255) String name,
      @NotBlank @Size(max = 255) String label,
      @NotBlank @Size(max = 255) String type,
      @Size(max = 32) Set<@NotBlank @Size(max = 128) String> acceptedFileTypes,
      @Size(max = 2000) String description,
      boolean required,
      @Size(max = 255) String defaultValue,
      boolean advanced,
      Hint hint,
      int order,
      Integer minValue,
      Integer maxValue,
      boolean deprecated,
      String deprecationMessage,
      Boolean optionsOnly,
      @Valid List<ParameterOption> options,
      @Size(max = 10) Set<@NotBlank @Size(max = 12) String> durationUnits) {

    this.name = name;
    this.label = label;
    this.type = mapType(type);
    this.acceptedFileTypes = acceptedFileTypes;
    this.durationUnits = durationUnits;
    this.description = description;
    this.required = required;
    this.defaultValue = defaultValue;
    this.advanced = advanced;
    this.hint = hint;
    this.order = order;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.deprecated = deprecated;
    this.deprecationMessage = deprecationMessage;
    this.optionsOnly = optionsOnly;
    this.options = options;
  }

  /**
   * string_array and stringarray, in any case, become string[]; key_value becomes key-value. Any
   * other type is lowercased with the root locale, so STRING becomes string. A null type reaches
   * toLowerCase and throws NullPointerException.
   */
  private String mapType(String type) {
    if ("string_array".equalsIgnoreCase(type) || "stringarray".equalsIgnoreCase(type)) {
      return "string[]";
    }

    if ("key_value".equalsIgnoreCase(type)) {
      return "key-value";
    }

    return type.toLowerCase(Locale.ROOT);
  }
}

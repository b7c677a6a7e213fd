/*
 * Command pairing an execution URI with a string map of OpenTelemetry context; the Lombok
 * constructor takes them in field order, execution first.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.register.Command;

import java.net.URI;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(ExecuteExperimentCommand.TYPE)
public class ExecuteExperimentCommand implements Command {
  public static final String TYPE = "executeExperiment";

  private final URI execution;
  /**
   * Under NON_EMPTY, a null map and an empty map both leave this field out of the written JSON, so
   * a reader sees them the same way.
   */
  private final Map<String, String> openTelemetryContext;
}

/*
 * Carries the level for the changeLogLevel command, whose name JsonTypeName takes from TYPE; @Data
 * gives equality on level, and NON_EMPTY leaves a null or empty level out of written JSON.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.register.Command;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(ChangeLogLevelCommand.TYPE)
public class ChangeLogLevelCommand implements Command {
  public static final String TYPE = "changeLogLevel";

  /**
   * The log level to set.
   */
  private final String level;
}

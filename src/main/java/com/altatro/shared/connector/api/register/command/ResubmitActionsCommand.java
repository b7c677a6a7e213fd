/*
 * Command with no fields whose meaning is carried only by its Jackson type name; because @Data
 * compares no fields, any two instances are equal.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.register.Command;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(ResubmitActionsCommand.TYPE)
public class ResubmitActionsCommand implements Command {
  /**
   * Jackson binds this string to the class, so changing it changes the name written to and
   * expected from JSON.
   */
  public static final String TYPE = "resubmitActions";
}

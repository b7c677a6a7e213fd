/*
 * Field-less command that exists only to be identified by its Jackson type name; its serialized
 * form holds no properties of its own.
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
@JsonTypeName(ResubmitAdviceCommand.TYPE)
public class ResubmitAdviceCommand implements Command {
  /**
   * Any rename of this value must match on both sides of the JSON exchange, since it is the only
   * thing marking this command.
   */
  public static final String TYPE = "resubmitAdvice";
}

/*
 * Payload-free command identified only by the Jackson type name kept in TYPE; the no-argument
 * constructor is the only way to build one.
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
@JsonTypeName(ResubmitPreflightCommand.TYPE)
public class ResubmitPreflightCommand implements Command {
  /**
   * Changing this string changes how the command is named in JSON, so senders and receivers must
   * agree on it.
   */
  public static final String TYPE = "resubmitPreflight";
}

/*
 * Command with no payload, recognised purely through the Jackson type name in TYPE; the Lombok
 * equals treats every instance as equal to every other.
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
@JsonTypeName(ResubmitAllTargetsCommand.TYPE)
public class ResubmitAllTargetsCommand implements Command {
  public static final String TYPE = "resubmitAllTargets";
}

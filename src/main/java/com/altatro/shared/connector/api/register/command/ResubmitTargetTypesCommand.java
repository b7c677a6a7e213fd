/*
 * Field-less command that Jackson identifies solely by the name in TYPE; Lombok's equals, hashCode
 * and toString see no state to compare or print.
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
@JsonTypeName(ResubmitTargetTypesCommand.TYPE)
public class ResubmitTargetTypesCommand implements Command {
  public static final String TYPE = "resubmitTargetTypes";
}

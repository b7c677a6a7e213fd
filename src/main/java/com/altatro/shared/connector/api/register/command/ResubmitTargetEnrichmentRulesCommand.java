/*
 * Command with no fields, told apart from the others only by its Jackson type name; unknown JSON
 * properties sent with it are dropped on read.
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
@JsonTypeName(ResubmitTargetEnrichmentRulesCommand.TYPE)
public class ResubmitTargetEnrichmentRulesCommand implements Command {
  public static final String TYPE = "resubmitTargetEnrichmentRules";
}

/*
 * Command naming a collection of target ids, built through the Lombok all-arguments constructor
 * and named for Jackson by TYPE.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.discovery.TargetId;
import com.altatro.shared.connector.api.register.Command;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(ResubmitTargetsCommand.TYPE)
public class ResubmitTargetsCommand implements Command {
  public static final String TYPE = "resubmitTargets";

  /**
   * NON_EMPTY omits this field when the collection is null or has zero elements, so a receiver
   * cannot tell those two cases apart from the JSON.
   */
  private final Collection<TargetId> targets;
}

/*
 * Command carrying a single UUID that identifies a submission to acknowledge; Lombok's
 * all-arguments constructor sets it, and Jackson registers the class under the name held in TYPE.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.register.Command;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(AcknowledgeTargetSubmitCommand.TYPE)
public class AcknowledgeTargetSubmitCommand implements Command {
  public static final String TYPE = "ackTargetSubmit";

  private final UUID submitId;
}

/*
 * Command carrying one URI for a log request, set through the Lombok constructor; NON_EMPTY leaves
 * the field out when it is null, and unknown JSON properties are ignored on read.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.altatro.shared.connector.api.register.Command;

import java.net.URI;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeName(SendLogCommand.TYPE)
public class SendLogCommand implements Command {
  public static final String TYPE = "sendLog";

  private final URI logRequest;
}

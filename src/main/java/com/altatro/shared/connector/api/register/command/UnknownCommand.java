/*
 * Command with no fields and no @JsonTypeName of its own; since unknown properties are ignored,
 * any JSON content read into it is discarded.
 */
package com.altatro.shared.connector.api.register.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.altatro.shared.connector.api.register.Command;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UnknownCommand implements Command {
}

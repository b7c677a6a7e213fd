/*
 * Empty message, identified purely by the type name Jackson writes to "message".
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.ToString;

@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pong extends ExperimentExecutionMessage {

}

/*
 * Root type; Jackson stores each subclass name relative to this package, such as ".Ping", in the
 * "message" property.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, property = "message")
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ExperimentExecutionMessage {
}

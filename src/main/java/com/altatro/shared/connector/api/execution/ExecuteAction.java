/*
 * Message asking for one action to run against one target. It carries both execution ids, the
 * experiment context, the action id and version, free-form parameters and metric queries. The
 * constructor replaces a missing context or metric list with defaults, so the getters for those
 * two never return null; the other values are kept as given.
 */
package com.altatro.shared.connector.api.execution;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.altatro.shared.connector.api.discovery.Target;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExecuteAction extends ExperimentExecutionMessage {

    private final UUID actionExecutionId;
    private final UUID actionTargetExecutionId;
    private final ExecutionContext executionContext;
    private final String actionId;
    private final String actionVersion;
    private final Target target;
    private final Map<String, Object> parameters;
    @NotNull
    @Valid
    private final List<MetricQuery> metricQueries;

    @JsonCreator
    public ExecuteAction(final UUID actionExecutionId,
                         final UUID actionTargetExecutionId,
                         final ExecutionContext executionContext,
                         final String actionId,
                         final String actionVersion,
                         final Target target,
                         final Map<String, Object> parameters,
                         final @JsonAlias("metrics") List<MetricQuery> metricQueries) {
        this.actionExecutionId = actionExecutionId;
        this.actionTargetExecutionId = actionTargetExecutionId;
        // An absent context becomes an all-null ExecutionContext, so callers can read its fields
        // without first checking the context itself for null.
        this.executionContext = executionContext == null
                ? new ExecutionContext(null, null, null, null)
                : executionContext;
        this.actionId = actionId;
        this.actionVersion = actionVersion;
        this.target = target;
        this.parameters = parameters;
        // JSON may name this list "metricQueries" or "metrics"; if neither is present, the
        // immutable empty list is stored instead of null.
        this.metricQueries = metricQueries == null
                ? Collections.emptyList()
                : metricQueries;
    }
}

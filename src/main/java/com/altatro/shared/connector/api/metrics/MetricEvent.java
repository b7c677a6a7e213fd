/*
 * Immutable metric sample holding a timestamp, string labels and named decimal values; @NonFinal
 * keeps the class subclassable.
 */
package com.altatro.shared.connector.api.metrics;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Map;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
public class MetricEvent {
    private final Instant ts;
    private final Map<String, String> labels;
    private final Map<String, BigDecimal> values;
}

package com.altatro.shared.connector.api.execution;

import java.time.Instant;

/**
 * Wraps an ExperimentExecutionMessage with a timestamp. Pings and pongs sort first, other messages by timestamp.
 */
public record WrappedExperimentExecutionMessage(ExperimentExecutionMessage message, Instant timestamp) implements Comparable<WrappedExperimentExecutionMessage> {
    @Override
    public int compareTo(final WrappedExperimentExecutionMessage o) {
        // A ping or pong on this side sorts ahead of any other message, whatever the timestamps.
        if (message instanceof Ping || message instanceof Pong) {
            return o.message instanceof Ping || o.message instanceof Pong ? timestamp.compareTo(o.timestamp) : -1;
        }
        if (o.message instanceof Ping || o.message instanceof Pong) {
            return 1;
        }
        // Only pairs without a ping or pong reach here; the earlier timestamp sorts first.
        return timestamp.compareTo(o.timestamp);
    }
}

/*
 * Pins down the branches the payload types take on their own: parameter type names reduced to one
 * spelling, the keys of a target message deciding its subtype, unknown or missing command names
 * falling back to UnknownCommand, ExecuteAction defaults and the older metrics key, the running
 * state of a preflight result, the ordering of wrapped execution messages, and hasExecutedUpserts
 * on edge-case lists. Each test builds its input directly or parses small JSON through Json.read
 * and checks only classes, values or violation paths.
 */
package com.altatro.shared.connector.api;

import static com.altatro.shared.connector.api.Json.read;
import static com.altatro.shared.connector.api.Json.violations;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altatro.shared.connector.api.actions.Parameter;
import com.altatro.shared.connector.api.common.ExtensionConfigurationUpsertResult;
import com.altatro.shared.connector.api.discovery.TargetMessage;
import com.altatro.shared.connector.api.execution.AgentDone;
import com.altatro.shared.connector.api.execution.EnrollAgent;
import com.altatro.shared.connector.api.execution.ExecuteAction;
import com.altatro.shared.connector.api.execution.Ping;
import com.altatro.shared.connector.api.execution.Pong;
import com.altatro.shared.connector.api.execution.PreflightActionResult;
import com.altatro.shared.connector.api.execution.PreflightActionResult.PreflightActionOutcome;
import com.altatro.shared.connector.api.execution.WrappedExperimentExecutionMessage;
import com.altatro.shared.connector.api.register.RegistrationResponseV2;
import com.altatro.shared.connector.api.register.command.SendLogCommand;
import com.altatro.shared.connector.api.register.command.UnknownCommand;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import java.net.URI;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules and branches the jobs rest on.
 */
class RulesTest {

    @Test
    void parameterTypeAndBounds() throws Exception {
        // One template with the type filled in per case; min and max stay fixed at 1 and 9.
        String json = "{\"name\": \"n\", \"label\": \"l\", \"type\": \"%s\", \"min\": 1, \"max\": 9}";
        // STRING_ARRAY and stringArray both come out as string[], and Key_Value as key-value, so
        // upper case, camel case and mixed underscores reach the same written form.
        assertEquals("string[]", read(json.formatted("STRING_ARRAY"), Parameter.class).getType());
        assertEquals("string[]", read(json.formatted("stringArray"), Parameter.class).getType());
        assertEquals("key-value", read(json.formatted("Key_Value"), Parameter.class).getType());
        Parameter parameter = read(json.formatted("Integer"), Parameter.class);
        assertEquals("integer", parameter.getType());
        // The JSON keys min and max are read into the values behind getMinValue and getMaxValue,
        // so the JSON names differ from the getter names.
        assertEquals(1, parameter.getMinValue());
        assertEquals(9, parameter.getMaxValue());
    }

    @Test
    void targetMessageKinds() throws Exception {
        // A target message's subtype follows from its keys: deleted true gives a Tombstone even
        // alongside previous, previous without deleted gives a Diff, and deleted false without
        // previous gives a Snapshot.
        assertInstanceOf(TargetMessage.Tombstone.class, read(
                "{\"type\": \"host\", \"name\": \"a\", \"version\": 2, \"previous\": 1, \"deleted\": true}", TargetMessage.class));
        assertInstanceOf(TargetMessage.Diff.class, read(
                "{\"type\": \"host\", \"name\": \"a\", \"version\": 2, \"previous\": 1, \"usage\": \"TARGET\"}", TargetMessage.class));
        assertInstanceOf(TargetMessage.Snapshot.class, read(
                "{\"type\": \"host\", \"name\": \"a\", \"version\": 2, \"deleted\": false}", TargetMessage.class));
        // With version, previous and deleted all absent, reading is expected to fail with
        // MismatchedInputException rather than produce any subtype.
        assertThrows(MismatchedInputException.class, () -> read("{\"type\": \"host\", \"name\": \"a\"}", TargetMessage.class));
        // Attributes follow the same rule one level down: deleted true gives an attribute
        // Tombstone, and its absence an attribute Snapshot.
        assertInstanceOf(TargetMessage.Attribute.Tombstone.class,
                read("{\"value\": \"v\", \"deleted\": true}", TargetMessage.Attribute.class));
        assertInstanceOf(TargetMessage.Attribute.Snapshot.class, read("{\"value\": \"v\"}", TargetMessage.Attribute.class));
    }

    @Test
    void unknownAndMissingCommandNames() throws Exception {
        // The first command names a kind with no class of its own and the second has no command
        // key at all.
        RegistrationResponseV2 response = read("""
                {"commands": [{"command": "rebootHost", "host": "a"}, {"level": "INFO"},
                              {"command": "sendLog", "logRequest": "https://platform/logs/1"}]}""", RegistrationResponseV2.class);
        // Both fall back to UnknownCommand instead of failing the whole response, and the known
        // command after them still parses with its logRequest.
        assertEquals(List.of(UnknownCommand.class, UnknownCommand.class, SendLogCommand.class),
                response.getCommands().stream().map(Object::getClass).toList());
        assertEquals(new SendLogCommand(URI.create("https://platform/logs/1")), response.getCommands().get(2));
    }

    @Test
    void executeActionDefaultsAndMetricsAlias() throws Exception {
        // An ExecuteAction with only an actionId still gets a non-null execution context and an
        // empty metric query list, and passes validation with no violations.
        ExecuteAction bare = read("{\"message\": \".ExecuteAction\", \"actionId\": \"a\"}", ExecuteAction.class);
        assertNull(bare.getExecutionContext().getExperimentKey());
        assertEquals(List.of(), bare.getMetricQueries());
        assertEquals(Set.of(), violations(bare));
        // The older metrics key fills the same list that getMetricQueries returns.
        ExecuteAction older = read("{\"message\": \".ExecuteAction\", \"metrics\": [{\"query\": \"cpu\"}]}", ExecuteAction.class);
        assertEquals("cpu", older.getMetricQueries().get(0).getQuery());
    }

    @Test
    void preflightActionResultUpdateAndRunning() {
        // A result built before any update already reports running.
        PreflightActionResult result = new PreflightActionResult(null, "check", "1", null, "queued", "details");
        assertTrue(result.isRunning());
        // Each outcome is applied in turn to the same object, so update must overwrite result,
        // reason and details every time; passing null details replaces the earlier text, and only
        // INITIALIZED and STARTED leave the result running.
        for (PreflightActionOutcome outcome : PreflightActionOutcome.values()) {
            result.update(outcome, outcome.name(), null);
            assertEquals(outcome, result.getResult());
            assertEquals(outcome.name(), result.getReason());
            assertNull(result.getReasonDetails());
            assertEquals(outcome == PreflightActionOutcome.INITIALIZED || outcome == PreflightActionOutcome.STARTED,
                    result.isRunning());
        }
    }

    @Test
    void pingAndPongSortFirstThenByTimestamp() {
        // Ping and Pong get the later timestamps, +5 and +9 seconds, yet must sort ahead of
        // EnrollAgent at +0 and AgentDone at +2, so sorting by time alone would fail here.
        Instant now = Instant.parse("2026-01-01T00:00:00Z");
        WrappedExperimentExecutionMessage late = new WrappedExperimentExecutionMessage(new AgentDone(), now.plusSeconds(2));
        WrappedExperimentExecutionMessage early = new WrappedExperimentExecutionMessage(new EnrollAgent(), now);
        WrappedExperimentExecutionMessage ping = new WrappedExperimentExecutionMessage(new Ping(), now.plusSeconds(5));
        WrappedExperimentExecutionMessage pong = new WrappedExperimentExecutionMessage(new Pong(), now.plusSeconds(9));
        List<WrappedExperimentExecutionMessage> sorted = new ArrayList<>(List.of(late, ping, early, pong));
        Collections.sort(sorted);
        // The order between ping and pong is not asserted, only that they take the first two
        // places; the other two then follow timestamp order, early before late.
        assertEquals(Set.of(ping, pong), Set.copyOf(sorted.subList(0, 2)));
        assertEquals(List.of(early, late), sorted.subList(2, 4));
        // compareTo must return 0 for the same message and opposite signs when the arguments swap,
        // which Collections.sort relies on for a consistent order.
        assertEquals(0, ping.compareTo(ping));
        assertEquals(-Integer.signum(ping.compareTo(pong)), Integer.signum(pong.compareTo(ping)));
    }

    @Test
    void hasExecutedUpsertsOnEmptyAndUnexecuted() {
        // An empty list gives false, and so does a single entry whose last flag is false even
        // though the two flags before it are true.
        assertFalse(ExtensionConfigurationUpsertResult.hasExecutedUpserts(List.of()));
        assertFalse(ExtensionConfigurationUpsertResult.hasExecutedUpserts(List.of(
                new ExtensionConfigurationUpsertResult("a", "1", "2", true, true, false))));
    }
}

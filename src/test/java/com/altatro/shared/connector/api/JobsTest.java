/*
 * Exercises each message family of the connector API the way a caller would: parse literal JSON
 * through Json.read, check that fields and subtypes came through, validate with Json.violations,
 * and write back with Json.again to confirm the value survives a round trip. Most inputs carry
 * exactly one invalid element, so each violations assertion pins both that the constraint fires
 * and the exact property path it is reported under. ID is the one UUID shared by every test,
 * inserted into text blocks with formatted.
 */
package com.altatro.shared.connector.api;

import static com.altatro.shared.connector.api.Json.MAPPER;
import static com.altatro.shared.connector.api.Json.again;
import static com.altatro.shared.connector.api.Json.read;
import static com.altatro.shared.connector.api.Json.violations;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altatro.shared.connector.api.actions.ActionKind;
import com.altatro.shared.connector.api.actions.DefaultBlastRadius;
import com.altatro.shared.connector.api.actions.Hint;
import com.altatro.shared.connector.api.actions.Parameter;
import com.altatro.shared.connector.api.actions.ParameterOption;
import com.altatro.shared.connector.api.actions.TargetSelection;
import com.altatro.shared.connector.api.actions.TargetSelectionTemplate;
import com.altatro.shared.connector.api.actions.widgets.LineChartWidget;
import com.altatro.shared.connector.api.actions.widgets.LogWidget;
import com.altatro.shared.connector.api.actions.widgets.MarkdownWidget;
import com.altatro.shared.connector.api.actions.widgets.PredefinedWidget;
import com.altatro.shared.connector.api.actions.widgets.StateOverTimeWidget;
import com.altatro.shared.connector.api.actions.widgets.Widget;
import com.altatro.shared.connector.api.advicedefinition.Status;
import com.altatro.shared.connector.api.advicedefinition.Validation;
import com.altatro.shared.connector.api.advicedefinition.ValidationType;
import com.altatro.shared.connector.api.common.ExtensionConfigurationUpsertResult;
import com.altatro.shared.connector.api.common.PluralLabel;
import com.altatro.shared.connector.api.discovery.SubmitTargetsRequestV2;
import com.altatro.shared.connector.api.discovery.TargetId;
import com.altatro.shared.connector.api.discovery.TargetMessage;
import com.altatro.shared.connector.api.discovery.targetattributes.SubmitTargetAttributeDescriptionRequest;
import com.altatro.shared.connector.api.discovery.targetenrichmentrules.TargetEnrichmentRule;
import com.altatro.shared.connector.api.events.Event;
import com.altatro.shared.connector.api.events.EventList;
import com.altatro.shared.connector.api.execution.*;
import com.altatro.shared.connector.api.metrics.MetricEvent;
import com.altatro.shared.connector.api.preflight.PreflightAction;
import com.altatro.shared.connector.api.preflight.SubmitPreflightActionRequest;
import com.altatro.shared.connector.api.register.RegistrationRequestV2;
import com.altatro.shared.connector.api.register.RegistrationResponseV2;
import com.altatro.shared.connector.api.register.SubmitAgentMetadataResponse;
import com.altatro.shared.connector.api.register.command.*;
import com.fasterxml.jackson.core.type.TypeReference;

import java.math.BigDecimal;
import java.net.URI;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * One test for each job in JOBS.md: read, check, validate and write back as a caller does.
 */
class JobsTest {
    /**
     * A fixed UUID lets parsed agentId, submitId and actionExecutionId values be compared with
     * plain equality against the same constant.
     */
    static final UUID ID = UUID.fromString("7d1c3c52-54c2-4b3e-9d0b-2f2a6c1f4e11");

    @Test
    void register() throws Exception {
        // An empty fqdn read from JSON and a 256-character fqdn built directly both fail on fqdn
        // alone, so the length limit sits below 256 and applies however the object is created.
        assertEquals(Set.of("fqdn"), violations(read("{\"fqdn\": \"\"}", RegistrationRequestV2.class)));
        assertEquals(Set.of("fqdn"), violations(new RegistrationRequestV2("a".repeat(256))));

        // One response lists every command kind; the command key picks the class, and
        // ackTargetSubmit shows a command name that differs from its class name.
        RegistrationResponseV2 response = read("""
                {"agentId": "%s", "pendingCommands": true, "commands": [
                  {"command": "changeLogLevel", "level": "DEBUG"},
                  {"command": "executeExperiment", "execution": "https://platform/executions/1", "openTelemetryContext": {"traceparent": "t"}},
                  {"command": "resubmitActions"}, {"command": "resubmitAllTargets"},
                  {"command": "resubmitTargets", "targets": [{"type": "host", "name": "web-1"}]},
                  {"command": "resubmitTargetTypes"}, {"command": "resubmitTargetEnrichmentRules"},
                  {"command": "resubmitAdvice"}, {"command": "resubmitPreflight"},
                  {"command": "sendLog", "logRequest": "https://platform/logs/1"},
                  {"command": "ackTargetSubmit", "submitId": "%s"}]}""".formatted(ID, ID), RegistrationResponseV2.class);
        // agentId arrives as text and is parsed into a UUID, so it equals the constant ID.
        assertEquals(ID, response.getAgentId());
        assertTrue(response.isPendingCommands());
        // Comparing the whole list needs each command class to compare by value; the commands
        // without fields must equal any fresh instance for this to pass, and the order must match
        // the JSON array.
        assertEquals(List.of(
                new ChangeLogLevelCommand("DEBUG"),
                new ExecuteExperimentCommand(URI.create("https://platform/executions/1"), Map.of("traceparent", "t")),
                new ResubmitActionsCommand(), new ResubmitAllTargetsCommand(),
                new ResubmitTargetsCommand(List.of(new TargetId("host", "web-1"))),
                new ResubmitTargetTypesCommand(), new ResubmitTargetEnrichmentRulesCommand(),
                new ResubmitAdviceCommand(), new ResubmitPreflightCommand(),
                new SendLogCommand(URI.create("https://platform/logs/1")),
                new AcknowledgeTargetSubmitCommand(ID)), response.getCommands());
        // again reads back as the runtime class, so equality here also shows that each written
        // element keeps its command key.
        assertEquals(response, again(response));
    }

    @Test
    void discovery() throws Exception {
        // The three targets show the three shapes: a full snapshot with usage and attributes, a
        // diff carrying previous and attributesDiff with one deleted attribute, and a deleted
        // target whose name is blank.
        SubmitTargetsRequestV2 request = read("""
                {"id": "%s", "agentId": "%s", "timestamp": "2026-01-01T00:00:00Z", "chunkNumber": 0, "chunkCount": 1,
                 "targets": [
                  {"type": "host", "name": "a", "version": 2, "usage": "TARGET", "attributes": {"ip": [{"value": "10.0.0.1"}]}},
                  {"type": "host", "name": "b", "version": 3, "previous": 2,
                   "attributesDiff": {"ip": [{"value": "10.0.0.2"}, {"value": "10.0.0.3", "deleted": true}]}},
                  {"type": "host", "name": "", "version": 4, "deleted": true}]}""".formatted(ID, ID),
                SubmitTargetsRequestV2.class);
        // getTargets is copied into a List so elements can be taken by index whatever collection
        // type the getter returns.
        List<TargetMessage> targets = List.copyOf(request.getTargets());
        TargetMessage.Snapshot snapshot = (TargetMessage.Snapshot) targets.get(0);
        assertEquals(TargetMessage.Snapshot.TargetUsage.TARGET, snapshot.getUsage());
        // Snapshot attributes map each key to a list of attribute objects, each holding its text
        // in getValue.
        assertEquals("10.0.0.1", snapshot.getAttributes().get("ip").get(0).getValue());
        TargetMessage.Diff diff = (TargetMessage.Diff) targets.get(1);
        // previous is the version the diff builds on, 2 here, one below this diff's version 3.
        assertEquals(2, diff.getPrevious());
        // Inside attributesDiff the entry marked deleted true is read as an attribute Tombstone,
        // while its neighbour without the flag stays a plain attribute.
        assertInstanceOf(TargetMessage.Attribute.Tombstone.class, diff.getAttributesDiff().get("ip").get(1));
        // A deleted target becomes a target Tombstone even though its name is blank.
        assertInstanceOf(TargetMessage.Tombstone.class, targets.get(2));
        // Only the tombstone's blank name is reported, under targets[2].name, so validation
        // cascades into the target list and a tombstone still requires a name.
        assertEquals(Set.of("targets[2].name"), violations(request));

        // Writing must keep each element's subtype, and inside the diff the deleted attribute must
        // come back as a Tombstone rather than turning into an ordinary attribute.
        List<TargetMessage> written = List.copyOf(again(request).getTargets());
        assertEquals(targets.stream().map(Object::getClass).toList(), written.stream().map(Object::getClass).toList());
        assertInstanceOf(TargetMessage.Attribute.Tombstone.class,
                ((TargetMessage.Diff) written.get(1)).getAttributesDiff().get("ip").get(1));
        // TargetId is validated on its own, so a blank type is reported as plain type with no list
        // prefix.
        assertEquals(Set.of("type"), violations(new TargetId("", "web-1")));
    }

    @Test
    void targetAttributes() throws Exception {
        // The second description has an empty singular label while its plural is set, so only that
        // one part should fail.
        SubmitTargetAttributeDescriptionRequest request = read("""
                {"descriptions": [{"attribute": "k8s.pod.name", "label": {"one": "Pod", "other": "Pods"}},
                                  {"attribute": "host.ip", "label": {"one": "", "other": "IPs"}}]}""",
                SubmitTargetAttributeDescriptionRequest.class);
        // PluralLabel compares by value, so a freshly built label with the same texts equals the
        // parsed one.
        assertEquals(new PluralLabel("Pod", "Pods"), List.copyOf(request.getDescriptions()).get(0).getLabel());
        // The path descriptions[1].label.one shows validation reaching through the list, the
        // description and then the label.
        assertEquals(Set.of("descriptions[1].label.one"), violations(request));
        assertEquals(request, again(request));
    }

    @Test
    void targetEnrichmentRules() throws Exception {
        // The source selector holds a placeholder string and the destination selector is an empty
        // object.
        TargetEnrichmentRule rule = read("""
                {"id": "pod-to-container", "version": "1",
                 "src": {"type": "pod", "selector": {"k8s.pod.name": "${dest.k8s.pod.name}"}},
                 "dest": {"type": "container", "selector": {}},
                 "attributes": [{"name": "k8s.node.name", "matcher": "EQUALS"}, {"name": "aws.zone", "matcher": "STARTS_WITH"}]}""",
                TargetEnrichmentRule.class);
        // The placeholder text is stored exactly as written; nothing here resolves it.
        assertEquals(Map.of("k8s.pod.name", "${dest.k8s.pod.name}"), rule.getSrc().getSelector());
        // getAttributes is compared with a Set, so attribute order in the JSON does not matter and
        // duplicates would collapse.
        assertEquals(Set.of(
                new TargetEnrichmentRule.Attribute("k8s.node.name", TargetEnrichmentRule.Matcher.EQUALS),
                new TargetEnrichmentRule.Attribute("aws.zone", TargetEnrichmentRule.Matcher.STARTS_WITH)), rule.getAttributes());
        // The empty destination selector is the one violation, reported as dest.selector, while
        // the non-empty source selector passes.
        assertEquals(Set.of("dest.selector"), violations(rule));
        assertEquals(rule, again(rule));
    }

    @Test
    void actions() throws Exception {
        // The second option's value is a single space, which NotBlank treats as blank even though
        // it is not empty.
        Parameter parameter = read("""
                {"name": "duration", "label": "Duration", "type": "duration", "hint": {"value": "How long"},
                 "optionsOnly": true, "options": [{"label": "Short", "value": "10s"}, {"label": "Long", "value": " "}]}""",
                Parameter.class);
        assertEquals(new Hint("How long"), parameter.getHint());
        assertEquals(List.of(new ParameterOption("Short", "10s"), new ParameterOption("Long", " ")), parameter.getOptions());
        // Only options[1].value is reported; the Short option and the hint pass.
        assertEquals(Set.of("options[1].value"), violations(parameter));
        assertEquals(parameter, again(parameter));

        // The second selection template's query is a single space, mirroring the option case
        // above.
        TargetSelection selection = read("""
                {"targetType": "host", "quantityRestriction": "ALL", "missingQuerySelection": "INCLUDE_NONE",
                 "defaultBlastRadius": {"mode": "PERCENTAGE", "value": 50},
                 "selectionTemplates": [{"label": "Linux", "query": "os=linux"}, {"label": "All", "query": " "}]}""",
                TargetSelection.class);
        // DefaultBlastRadius compares by value, built here from the PERCENTAGE mode and the number
        // 50 read from JSON.
        assertEquals(new DefaultBlastRadius(DefaultBlastRadius.DefaultBlastRadiusMode.PERCENTAGE, 50), selection.getDefaultBlastRadius());
        assertEquals(TargetSelection.MissingQuerySelection.INCLUDE_NONE, selection.getMissingQuerySelection());
        assertEquals(new TargetSelectionTemplate("Linux", "os=linux"), selection.getSelectionTemplates().get(0));
        // The whitespace-only query is reported as selectionTemplates[1].query, while the Linux
        // template passes.
        assertEquals(Set.of("selectionTemplates[1].query"), violations(selection));
        assertEquals(selection, again(selection));
        // An enum can also be read from a bare JSON string, not only as a property inside an
        // object.
        assertEquals(ActionKind.LOAD_TEST, read("\"LOAD_TEST\"", ActionKind.class));
    }

    @Test
    void widgets() throws Exception {
        // The TypeReference keeps Widget as the element type, so each element's type string picks
        // its subclass.
        TypeReference<List<Widget>> type = new TypeReference<>() {};
        List<Widget> widgets = read("""
                [{"type": "com.altatro.widget.log"}, {"type": "com.altatro.widget.markdown"},
                 {"type": "com.altatro.widget.predefined", "predefinedWidgetId": "cpu"},
                 {"type": "com.altatro.widget.state_over_time"}, {"type": "com.altatro.widget.line_chart"}]""", type);
        // Equality of the field-less widgets with fresh instances rests on Widget's own state,
        // since these subclasses add none; the predefined widget also compares its
        // predefinedWidgetId.
        assertEquals(List.of(new LogWidget(), new MarkdownWidget(), new PredefinedWidget("cpu"),
                new StateOverTimeWidget(), new LineChartWidget()), widgets);
        // again with the TypeReference writes through the declared List of Widget, so every
        // element is read back to the same subclass.
        assertEquals(widgets, again(widgets, type));
        // A field-less widget writes nothing but its type string, which equals the TYPE constant
        // in its class.
        assertEquals("{\"type\":\"com.altatro.widget.log\"}", MAPPER.writeValueAsString(widgets.get(0)));
    }

    @Test
    void execution() throws Exception {
        TypeReference<List<ExperimentExecutionMessage>> type = new TypeReference<>() {};
        // One list holds every execution message kind, each chosen by its message value starting
        // with a dot, and nested actions, preflight actions and results are chosen the same way.
        List<ExperimentExecutionMessage> messages = read("""
                [{"message": ".EnrollAgent"}, {"message": ".Ping"}, {"message": ".Pong"},
                 {"message": ".PrepareExperimentExecution",
                  "actions": [{"message": ".ExecuteAction", "actionExecutionId": "%s", "actionId": "cpu-stress",
                               "actionVersion": "1", "executionContext": {"experimentKey": "EXP-1", "executionId": 7},
                               "target": {"name": "web-1", "attributes": {"host.ip": ["10.0.0.1", "10.0.0.2"]}},
                               "parameters": {"duration": "10s"}, "metricQueries": [{"query": "cpu"}, {"query": " "}]}],
                  "preflightActions": [{"message": ".ExecutePreflightAction", "preflightActionId": "check",
                                        "preflightActionVersion": "1", "experimentExecution": {"id": 7}}]},
                 {"message": ".ExperimentExecutionPrepared", "preflightActionResults": [
                   {"message": ".PreflightActionResult", "preflightActionId": "check", "version": "1", "result": "COMPLETED"}]},
                 {"message": ".ExperimentExecutionPreparationFailed", "reason": "preflight failed", "preflightActionResults": [
                   {"message": ".PreflightActionResult", "preflightActionId": "check", "version": "1", "result": "FAILED"}]},
                 {"message": ".ActionStarted", "actionExecutionId": "%s"},
                 {"message": ".ActionStopped", "actionExecutionId": "%s", "outcome": "COMPLETED"},
                 {"message": ".ExperimentExecutionSuccessful"}, {"message": ".ExperimentExecutionFailed"},
                 {"message": ".ExperimentExecutionErrored"}, {"message": ".ExperimentExecutionCanceled"},
                 {"message": ".AgentDone"}]""".formatted(ID, ID, ID), type);
        // Comparing the class list in order confirms each message value maps to its own subtype
        // and that none is silently skipped.
        assertEquals(List.of(EnrollAgent.class, Ping.class, Pong.class, PrepareExperimentExecution.class,
                ExperimentExecutionPrepared.class, ExperimentExecutionPreparationFailed.class, ActionStarted.class,
                ActionStopped.class, ExperimentExecutionSuccessful.class, ExperimentExecutionFailed.class,
                ExperimentExecutionErrored.class, ExperimentExecutionCanceled.class, AgentDone.class),
                messages.stream().map(Object::getClass).toList());
        PrepareExperimentExecution prepare = (PrepareExperimentExecution) messages.get(3);
        ExecuteAction action = prepare.getActions().get(0);
        // Target attributes keep both values for one key, in JSON order.
        assertEquals(Map.of("host.ip", List.of("10.0.0.1", "10.0.0.2")), action.getTarget().getAttributes());
        // executionId 7 is read as a long, hence the 7L on the expected side.
        assertEquals(7L, action.getExecutionContext().getExecutionId());
        assertEquals(Map.of("duration", "10s"), action.getParameters());
        assertEquals("cpu", action.getMetricQueries().get(0).getQuery());
        // The whitespace-only metric query is found through the action, reported as
        // metricQueries[1].query.
        assertEquals(Set.of("metricQueries[1].query"), violations(action));
        // experimentExecution stays a JSON tree, so its id is read with get and asInt instead of a
        // typed getter.
        assertEquals(7, prepare.getPreflightActions().get(0).getExperimentExecution().get("id").asInt());
        assertEquals(PreflightActionResult.PreflightActionOutcome.COMPLETED,
                ((ExperimentExecutionPrepared) messages.get(4)).getPreflightActionResults().get(0).getResult());
        assertEquals(ActionStopped.ActionOutcome.COMPLETED, ((ActionStopped) messages.get(7)).getOutcome());
        // Compared through toString: MetricQuery, nested inside the action, has no equals, so list
        // equality would fail on the fresh instances that reading creates.
        assertEquals(messages.toString(), again(messages, type).toString());

        // state is an enum name and ended an ISO-8601 instant that JavaTimeModule turns into an
        // Instant.
        ExecutionLivenessResponse liveness = read("{\"state\": \"RUNNING\", \"ended\": \"2026-01-01T00:00:00Z\"}",
                ExecutionLivenessResponse.class);
        assertEquals(Instant.parse("2026-01-01T00:00:00Z"), liveness.getEnded());
        assertEquals(liveness, again(liveness));
    }

    @Test
    void preflight() throws Exception {
        // The second preflight action has an empty version, reported as
        // preflightActions[1].version.
        SubmitPreflightActionRequest request = read("""
                {"agentId": "%s", "preflightActions": [{"id": "check-load", "version": "1"}, {"id": "check-alerts", "version": ""}]}"""
                .formatted(ID), SubmitPreflightActionRequest.class);
        // PreflightAction compares by value, so a new instance with the same id and version equals
        // the parsed first element.
        assertEquals(new PreflightAction("check-load", "1"), List.copyOf(request.getPreflightActions()).get(0));
        assertEquals(Set.of("preflightActions[1].version"), violations(request));
        assertEquals(request, again(request));
    }

    @Test
    void adviceDefinition() throws Exception {
        // One TEXT validation carries a description and one EXPERIMENT validation carries a raw
        // experiment tree; neither sets the other's field.
        Status status = read("""
                {"actionNeeded": {"assessmentQuery": "q", "description": {"summary": "s", "motivation": "m", "instruction": "i"}},
                 "validationNeeded": {"description": {"summary": "Validate it"}, "validation": [
                   {"type": "TEXT", "description": "Check the dashboard"},
                   {"type": "EXPERIMENT", "experiment": {"lanes": []}}]}}""", Status.class);
        assertEquals("i", status.actionNeeded().description().instruction());
        // Validation is a record, so set membership compares its components; the field each JSON
        // entry leaves out reads as null, and the experiment tree equals a freshly read tree with
        // the same content.
        assertEquals(Set.of(new Validation(ValidationType.TEXT, "Check the dashboard", null),
                new Validation(ValidationType.EXPERIMENT, null, MAPPER.readTree("{\"lanes\": []}"))),
                status.validationNeeded().validation());
        // The only violation is implemented, a property this JSON never provides.
        assertEquals(Set.of("implemented"), violations(status));
        assertEquals(status, again(status));
    }

    @Test
    void extensionConfigurationUpserts() throws Exception {
        TypeReference<List<ExtensionConfigurationUpsertResult>> type = new TypeReference<>() {};
        // The first entry sets only id and newVersion; the second marks a version bump and an
        // executed upsert but has an empty newVersion.
        List<ExtensionConfigurationUpsertResult> results = read("""
                [{"id": "a", "newVersion": "1"},
                 {"id": "b", "previousVersion": "1", "newVersion": "", "versionBumpDetected": true, "upsertExecuted": true}]""", type);
        // The second entry alone, with both flags set, is enough for hasExecutedUpserts to return
        // true.
        assertTrue(ExtensionConfigurationUpsertResult.hasExecutedUpserts(results));
        // An empty newVersion is a violation even when the upsert ran.
        assertEquals(Set.of("newVersion"), violations(results.get(1)));
        assertEquals(results, again(results, type));
    }

    @Test
    void events() throws Exception {
        // The second event's name is a single space, which NotBlank rejects.
        EventList events = read("""
                {"events": [{"eventTime": "2026-01-01T00:00:00Z", "eventName": "experiment.started", "json": "{}"},
                            {"eventTime": "2026-01-01T00:01:00Z", "eventName": " ", "json": "{}"}]}""", EventList.class);
        Event first = events.getEvents().get(0);
        assertEquals(Instant.parse("2026-01-01T00:00:00Z"), first.getEventTime());
        assertEquals("experiment.started", first.getEventName());
        // The event is validated on its own, so the path is eventName with no list prefix.
        assertEquals(Set.of("eventName"), violations(events.getEvents().get(1)));
        assertEquals(events, again(events));
    }

    @Test
    void metrics() throws Exception {
        // values mixes a decimal and an integer, and both land in the same map.
        MetricEvent event = read("""
                {"ts": "2026-01-01T00:00:00Z", "labels": {"host": "web-1", "metric": "cpu"}, "values": {"avg": 0.75, "max": 1}}""",
                MetricEvent.class);
        assertEquals(Instant.parse("2026-01-01T00:00:00Z"), event.getTs());
        assertEquals(Map.of("host", "web-1", "metric", "cpu"), event.getLabels());
        // The decimal is read as a BigDecimal, and BigDecimal equality also compares scale, so the
        // expected value is built from the same text 0.75 with scale 2.
        assertEquals(new BigDecimal("0.75"), event.getValues().get("avg"));
        assertEquals(event, again(event));
    }

    @Test
    void agentMetadata() throws Exception {
        // An empty platformVersion is left out when written, giving an empty JSON object.
        assertEquals("{}", MAPPER.writeValueAsString(new SubmitAgentMetadataResponse("")));
        // A non-empty platformVersion is read and returned by its getter.
        assertEquals("2.1", read("{\"platformVersion\": \"2.1\"}", SubmitAgentMetadataResponse.class).getPlatformVersion());
    }
}

/*
 * Marker type for the commands in a registration response. Jackson picks the concrete class from
 * the JSON property "command" and falls back to UnknownCommand.
 */
package com.altatro.shared.connector.api.register;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.altatro.shared.connector.api.register.command.AcknowledgeTargetSubmitCommand;
import com.altatro.shared.connector.api.register.command.ChangeLogLevelCommand;
import com.altatro.shared.connector.api.register.command.ExecuteExperimentCommand;
import com.altatro.shared.connector.api.register.command.ResubmitActionsCommand;
import com.altatro.shared.connector.api.register.command.ResubmitAdviceCommand;
import com.altatro.shared.connector.api.register.command.ResubmitAllTargetsCommand;
import com.altatro.shared.connector.api.register.command.ResubmitPreflightCommand;
import com.altatro.shared.connector.api.register.command.ResubmitTargetEnrichmentRulesCommand;
import com.altatro.shared.connector.api.register.command.ResubmitTargetTypesCommand;
import com.altatro.shared.connector.api.register.command.ResubmitTargetsCommand;
import com.altatro.shared.connector.api.register.command.SendLogCommand;
import com.altatro.shared.connector.api.register.command.UnknownCommand;

/**
 * The "command" value is matched against the names below. A missing or unlisted value, e.g.
 * {"command":"reboot"}, deserializes to UnknownCommand instead of failing. Serialization writes
 * the registered name into the same property.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "command", defaultImpl = UnknownCommand.class)
@JsonSubTypes({
        // These names are the wire identifiers shared with the other side, so renaming one breaks
        // that command's exchange. ackTargetSubmit differs from its class name. A new command type
        // needs an entry here, or it will not round-trip.
        @JsonSubTypes.Type(name = "changeLogLevel", value = ChangeLogLevelCommand.class),
        @JsonSubTypes.Type(name = "executeExperiment", value = ExecuteExperimentCommand.class),
        @JsonSubTypes.Type(name = "resubmitActions", value = ResubmitActionsCommand.class),
        @JsonSubTypes.Type(name = "resubmitAllTargets", value = ResubmitAllTargetsCommand.class),
        @JsonSubTypes.Type(name = "resubmitTargets", value = ResubmitTargetsCommand.class),
        @JsonSubTypes.Type(name = "resubmitTargetTypes", value = ResubmitTargetTypesCommand.class),
        @JsonSubTypes.Type(name = "resubmitTargetEnrichmentRules", value = ResubmitTargetEnrichmentRulesCommand.class),
        @JsonSubTypes.Type(name = "resubmitAdvice", value = ResubmitAdviceCommand.class),
        @JsonSubTypes.Type(name = "resubmitPreflight", value = ResubmitPreflightCommand.class),
        @JsonSubTypes.Type(name = "sendLog", value = SendLogCommand.class),
        @JsonSubTypes.Type(name = "ackTargetSubmit", value = AcknowledgeTargetSubmitCommand.class),
})
public interface Command {
}

/*
 * Registration reply with the agent id, commands and a pending flag.
 */
package com.altatro.shared.connector.api.register;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.UUID;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class RegistrationResponseV2 {
    UUID agentId;
    List<Command> commands;
    /**
     * Under NON_DEFAULT inclusion, null fields and a false flag are left out of serialized JSON.
     */
    boolean pendingCommands;
}

package com.altatro.shared.connector.api.discovery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.time.Instant;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import lombok.Value;
import lombok.experimental.NonFinal;

@JsonIgnoreProperties(ignoreUnknown = true)
@Value
@NonFinal
public class SubmitTargetsRequestV2 {
  /** Unique identifier of the request. */
  UUID id;

  /** Optional id of the preceding request. */
  UUID predecessorId;

  /** The number of this chunk within the request. */
  int chunkNumber;

  /** The total number of chunks in this request. */
  int chunkCount;

  /** The agent id. */
  @NotNull UUID agentId;

  /** The time this request was sent. */
  @NotNull Instant timestamp;

  /** The time before which all elements not in this request should be deleted. */
  Instant deleteBefore;

  /** The targets. */
  @Valid Collection<? extends TargetMessage> targets;

  /** Count of previously announced targets. */
  @Deprecated Map<String, Long> targetCountBefore;
}

/*
 * Constant media type strings: plain JSON plus versioned vendor JSON types for agent, target and
 * agent-messaging payloads. The private constructor blocks instantiation.
 */
package com.altatro.shared.connector.api;

public class MediaType {
  public static final String APPLICATION_JSON_VALUE = "application/json";
  public static final String AGENT_JSON_VALUE_V1 = "application/vnd.altatro.agent.v1+json";

  public static final String AGENT_JSON_VALUE_V2 = "application/vnd.altatro.agent.v2+json";

  public static final String TARGET_JSON_VALUE_V2 = "application/vnd.altatro.api.targets-v2+json";
  public static final String TARGET_JSON_VALUE_V3 = "application/vnd.altatro.targets.v3+json";

  public static final String AGENT_MESSAGING_V3 = "application/vnd.altatro.agent-messaging.v3+json";

  private MediaType() {}
}

/*
 * Reply to a metadata submission, carrying only a version string.
 */
package com.altatro.shared.connector.api.register;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SubmitAgentMetadataResponse {
    /**
     * NON_EMPTY inclusion omits this field when it is null or an empty string.
     */
    String platformVersion;
}

/*
 * Registration payload carrying only the fqdn string; unknown JSON properties are ignored on read.
 */
package com.altatro.shared.connector.api.register;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationRequestV2 {
    /**
     * Validation rejects null and the empty string and caps length at 255 characters, so a
     * 256-character value fails.
     */
    @NotEmpty
    @Size(max = 255)
    String fqdn;

    @JsonCreator
    public RegistrationRequestV2(String fqdn) {
        this.fqdn = fqdn;
    }
}

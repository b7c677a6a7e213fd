/*
 * Holds the outcome of upserting one extension configuration: its id, old and new version, whether
 * a version bump or field change was seen, and whether the upsert ran. hasExecutedUpserts folds a
 * batch of these into one flag.
 */
package com.altatro.shared.connector.api.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import java.util.Collection;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtensionConfigurationUpsertResult {
    @NotBlank
    @Size(max = 255)
    private final String id;
    /**
     * Unlike newVersion, previousVersion has no constraint, so it may be null.
     */
    private final String previousVersion;
    @NotBlank
    private final String newVersion;
    private final boolean versionBumpDetected;
    private final boolean fieldChangeDetected;
    private final boolean upsertExecuted;

    /**
     * Returns true at the first executed upsert. An empty collection gives false, and a null one
     * throws NullPointerException.
     */
    public static boolean hasExecutedUpserts(Collection<ExtensionConfigurationUpsertResult> upsertResults) {
        for (ExtensionConfigurationUpsertResult upsertResult : upsertResults) {
            if (upsertResult.isUpsertExecuted()) {
                return true;
            }
        }
        return false;
    }
}

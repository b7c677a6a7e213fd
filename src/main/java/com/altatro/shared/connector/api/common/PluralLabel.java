/*
 * Holds a label's singular (one) and plural (other) forms, each non-empty and at most 255
 * characters.
 */
package com.altatro.shared.connector.api.common;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import lombok.Data;

@Data
public class PluralLabel {
    @NotEmpty
    @Size(max = 255)
    private final String one;

    @NotEmpty
    @Size(max = 255)
    private final String other;
}

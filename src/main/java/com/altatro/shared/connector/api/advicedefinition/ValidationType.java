package com.altatro.shared.connector.api.advicedefinition;

/**
 * The two ways an advice can be validated: experiment or text.
 */
public enum ValidationType {
    /**
     * Validation by an experiment that tests the respective advice.
     */
    EXPERIMENT,
    /**
     * Validation by a textual validation description.
     */
    TEXT
}

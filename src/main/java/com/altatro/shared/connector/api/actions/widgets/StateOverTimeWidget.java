/*
 * Declares the state-over-time widget; with no fields here, construction only supplies TYPE to
 * Widget, and the equals and hashCode from @Data delegate to Widget through callSuper.
 */
package com.altatro.shared.connector.api.actions.widgets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateOverTimeWidget extends Widget {
    /**
     * Also registered as the subtype name in Widget's JsonSubTypes.
     */
    public static final String TYPE = "com.altatro.widget.state_over_time";

    @JsonCreator
    public StateOverTimeWidget() {
        super(TYPE);
    }
}

/*
 * Describes a widget that points to a predefined widget by its id instead of carrying its own
 * content. The constructor fixes the type to TYPE, which is the name Widget registers for this
 * class.
 */
package com.altatro.shared.connector.api.actions.widgets;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PredefinedWidget extends Widget {
    public static final String TYPE = "com.altatro.widget.predefined";

    @NotBlank
    @Size(max = 128)
    private final String predefinedWidgetId;

    @JsonCreator
    public PredefinedWidget(String predefinedWidgetId) {
        // The type is always TYPE here, whatever the input carried.
        super(TYPE);
        this.predefinedWidgetId = predefinedWidgetId;
    }
}

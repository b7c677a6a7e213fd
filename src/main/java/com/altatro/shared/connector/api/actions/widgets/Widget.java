/*
 * Base for widget payloads that Jackson reads polymorphically: the "type" property picks the
 * subclass from the registered names. Subclasses pass their name to the required constructor so
 * that the written JSON carries it.
 */
package com.altatro.shared.connector.api.actions.widgets;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = LogWidget.class, name = "com.altatro.widget.log"),
        @JsonSubTypes.Type(value = MarkdownWidget.class, name = "com.altatro.widget.markdown"),
        @JsonSubTypes.Type(value = PredefinedWidget.class, name = PredefinedWidget.TYPE),
        @JsonSubTypes.Type(value = StateOverTimeWidget.class, name = "com.altatro.widget.state_over_time"),
        @JsonSubTypes.Type(value = LineChartWidget.class, name = "com.altatro.widget.line_chart"),
})
public abstract class Widget {
    @NotBlank
    private final String type;
}

/*
 * Wraps a list of events in one object so a batch travels as a single JSON document.
 */
package com.altatro.shared.connector.api.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventList {
    private final List<Event> events;
}

/*
 * Gives the tests one shared mapper and validator, plus helpers that parse JSON, round-trip a
 * value through JSON and turn validation results into a set of path strings for plain equality
 * checks.
 */
package com.altatro.shared.connector.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.Set;
import java.util.stream.Collectors;

/**
 * The ObjectMapper and Validator a caller sets up as the README says.
 */
final class Json {
    /**
     * ParameterNamesModule lets Jackson bind constructor arguments by parameter name, and
     * JavaTimeModule reads and writes Instant values.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new ParameterNamesModule())
            .registerModule(new JavaTimeModule());
    static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private Json() {}

    static <T> T read(String json, Class<T> type) throws Exception {
        return MAPPER.readValue(json, type);
    }

    static <T> T read(String json, TypeReference<T> type) throws Exception {
        return MAPPER.readValue(json, type);
    }

    /** Writes the value as the given type and reads the JSON back. */
    static <T> T again(T value, TypeReference<T> type) throws Exception {
        JavaType javaType = MAPPER.constructType(type);
        // writerFor fixes the declared type from the TypeReference rather than the erased runtime
        // class, so list elements are written as the declared element type.
        return MAPPER.readValue(MAPPER.writerFor(javaType).writeValueAsString(value), javaType);
    }

    @SuppressWarnings("unchecked")
    static <T> T again(T value) throws Exception {
        // Reads back as the value's runtime class, so a subtype returns as the same subtype, which
        // makes the unchecked cast hold; a null value throws at getClass.
        return (T) MAPPER.readValue(MAPPER.writeValueAsString(value), value.getClass());
    }

    /** The property paths that validation reports. */
    static Set<String> violations(Object value) {
        // Each violation becomes its path text, for example options[1].value; collecting to a set
        // drops order and duplicates, and a valid object yields an empty set.
        return VALIDATOR.validate(value).stream()
                .map(ConstraintViolation::getPropertyPath)
                .map(Object::toString)
                .collect(Collectors.toSet());
    }
}

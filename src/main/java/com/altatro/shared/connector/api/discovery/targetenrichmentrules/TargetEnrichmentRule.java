package com.altatro.shared.connector.api.discovery.targetenrichmentrules;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Target enrichment rules transfer knowledge between two known target enrichment data associations.
 * In order to access a target enrichment data, provide either a well-kwown name or a selector. Named references are
 * actually translated into the corresponding selectors.
 * <p>
 * Take this example to join knowledge between containers and pods:
 * - Container id `8dfedb41459f2b54c770b891ff7c087e5e40fa18fc856d62ce6cc51dbb5973ae` is on pod `pod-a` on node `ip-192-168-63-180` at AWS availability zone `eu-central-1b` with region `eu-central-1`
 * - We have a `container enrichment` containing data like this {id: "8dfedb41459f2b54c770b891ff7c087e5e40fa18fc856d62ce6cc51dbb5973ae", "k8s.pod.name": "pod-a"}
 * - We have a `pod enrichment` with data like this {"k8s.pod.name": "pod-a", "k8s.node.name": "ip-192-168-63-180" }
 * - We want to transfer other known enrichmend pod data from the `pod enrichment` into the `container enrichment` so data selection embraces that too.
 * <p>
 * The rule data structure is something like this:
 * `id`: unique identifier of this rule
 * `version`: hash of this rule.
 * `src`: the source the rule is using to find `container` data in the `pod enrichment` (`pod enrichment.k8s.pod.name` -> `container enrichment.k8s.pod.name`)
 * `dest`: the destination the rule us using to persist container data into the `container enrichment` (`pod enrichment.k8s.node.name` -> `container enrichment.k8s.node.name`)
 * `attributes`: the attributes to transfer into the container data
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetEnrichmentRule {
    @NotEmpty
    @Size(max = 255)
    private String id;
    @NotEmpty
    @Size(max = 64)
    private String version;
    @Valid
    @NotNull
    private SourceOrDestination src;
    @Valid
    @NotNull
    private SourceOrDestination dest;
    @NotNull
    @Valid
    @NotEmpty
    private Set<Attribute> attributes = new HashSet<>();

    /**
     * Unknown JSON properties are ignored here as on the outer class, so extra fields do not fail
     * deserialization.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceOrDestination {
        @NotBlank
        @Size(max = 128)
        private String type;
        /**
         * Needs at least one entry, and every key and value must be non-blank.
         */
        @NotNull
        @Size(min = 1)
        private Map<@NotBlank String, @NotBlank String> selector;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attribute {
        @NotBlank
        private String name;
        @NotNull
        private Matcher matcher;
    }

    public enum Matcher {
        EQUALS,
        CONTAINS,
        STARTS_WITH,
        REGEX,
    }
}

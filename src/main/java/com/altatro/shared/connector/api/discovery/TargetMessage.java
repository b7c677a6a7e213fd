/*
 * Models one discovered target as exactly one of three sealed variants: a full snapshot of its
 * attributes, a diff against an earlier version, or a tombstone marking deletion. The static
 * factories build each variant, and the JSON creator picks the variant from which fields are
 * present, so all three shapes share one wire format. Attributes follow the same pattern, where an
 * attribute tombstone marks a removed value inside a diff.
 */
package com.altatro.shared.connector.api.discovery;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.Map;

import lombok.Getter;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public abstract sealed class TargetMessage {
  @NotEmpty @Size(max = 64) private final String type;
  @NotEmpty @Size(max = 255) private final String name;
  private final long version;

  /**
   * Private, so only the nested variants can extend the class.
   */
  private TargetMessage(String type, String name, long version) {
    this.type = type;
    this.name = name;
    this.version = version;
  }

  public static Diff diff(
      String type,
      String name,
      long version,
      long previous,
      Map<String, List<Attribute>> attributesDiff) {
    return new Diff(type, name, version, previous, attributesDiff);
  }

  public static Snapshot snapshot(
      String type,
      String name,
      long version,
      Snapshot.TargetUsage usage,
      Map<String, List<Attribute.Snapshot>> attributes) {
    return new Snapshot(type, name, version, usage, attributes);
  }

  public static Tombstone tombstone(String type, String name, long version) {
    return new Tombstone(type, name, version);
  }

  /**
   * The variant is chosen by which fields are present: deleted wins over everything, then a
   * non-null previous means a diff, and otherwise a snapshot. For example, version 3 with previous
   * 2 and no deleted flag yields a Diff, while adding deleted true yields a Tombstone and drops
   * previous and attributesDiff.
   */
  @JsonCreator
  static TargetMessage fromJson(
      @JsonProperty(required = true) String type,
      @JsonProperty(required = true) String name,
      @JsonProperty(required = true) long version,
      Long previous,
      boolean deleted,
      // these are the snapshot fields
      Snapshot.TargetUsage usage,
      Map<String, List<Attribute.Snapshot>> attributes,
      // these are the diff fields
      Map<String, List<Attribute>> attributesDiff) {
    if (deleted) {
      return tombstone(type, name, version);
    } else if (previous != null) {
      return diff(type, name, version, previous, attributesDiff);
    } else {
      return snapshot(type, name, version, usage, attributes);
    }
  }

  @Getter
  public static final class Snapshot extends TargetMessage {
    public enum TargetUsage {
      TARGET,
      ENRICHMENT_DATA
    }

    /**
     * Empty maps are left out of the JSON, so an empty snapshot reads back with null attributes.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY) private final Map<String, List<Attribute.Snapshot>> attributes;
    private final TargetUsage usage;

    Snapshot(
        String type,
        String name,
        long version,
        TargetUsage usage,
        Map<String, List<Attribute.Snapshot>> attributes) {
      super(type, name, version);
      this.usage = usage;
      this.attributes = attributes;
    }
  }

  @Getter
  public static final class Diff extends TargetMessage {
    /**
     * Serialized as previous, which is what makes fromJson read this message back as a Diff.
     */
    private final long previous;
    /**
     * Entries may be attribute snapshots or tombstones, so a diff can both add and remove values.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY) private final Map<String, List<Attribute>> attributesDiff;

    Diff(
        String type,
        String name,
        long version,
        long previous,
        Map<String, List<Attribute>> attributesDiff) {
      super(type, name, version);
      this.previous = previous;
      this.attributesDiff = attributesDiff;
    }
  }

  public static final class Tombstone extends TargetMessage {
    /**
     * Always true and exposed as a getter, so the JSON carries deleted, which routes it back to a
     * Tombstone in fromJson.
     */
    @Getter private final boolean deleted = true;

    Tombstone(String type, String name, long version) {
      super(type, name, version);
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @Getter
  public static abstract sealed class Attribute {
    private final String value;

    private Attribute(String value) {
      this.value = value;
    }

    public static Snapshot snapshot(String value) {
      return new Snapshot(value);
    }

    public static Tombstone tombstone(String value) {
      return new Tombstone(value);
    }

    /**
     * An absent deleted flag binds to false and gives a Snapshot, while true gives a Tombstone
     * holding the removed value.
     */
    @JsonCreator
    public static Attribute fromJson(
        @JsonProperty(required = true) String value, boolean deleted) {
      if (deleted) {
        return tombstone(value);
      } else {
        return snapshot(value);
      }
    }

    public static final class Snapshot extends Attribute {
      @JsonCreator
      Snapshot(String value) {
        super(value);
      }
    }

    public static final class Tombstone extends Attribute {
      @Getter private final boolean deleted = true;

      Tombstone(String value) {
        super(value);
      }
    }
  }
}

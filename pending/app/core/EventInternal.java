/*
 * Immutable record of one event to send: a transport name, an optional integer code, an encoded
 * payload, wall-clock and uptime timestamps, and a map of string metadata. Callers read metadata
 * through two getters that fall back to defaults. toBuilder produces an editable EventBuilder
 * whose metadata map is a separate copy.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
  public final String transportName;
  public final Integer code;
  public final PayloadBytes encodedPayload;
  public final long eventMillis;
  public final long uptimeMillis;
  public final Map autoMetadata;

  public EventInternal(String transportName, Integer code, PayloadBytes encodedPayload, long eventMillis, long uptimeMillis, Map autoMetadata) {
    this.transportName = transportName;
    this.code = code;
    this.encodedPayload = encodedPayload;
    this.eventMillis = eventMillis;
    this.uptimeMillis = uptimeMillis;
    this.autoMetadata = autoMetadata;
  }

  public final String getMetadata(String key) {
    // The cast assumes every stored value is a String; an absent key or a null value gives the
    // empty string.
    String value = (String) autoMetadata.get(key);
    return value == null ? "" : value;
  }

  public final int getMetadataInt(String key) {
    String value = (String) autoMetadata.get(key);
    // An absent key gives 0; a present value must parse as a decimal int, or Integer.valueOf
    // throws NumberFormatException. For example, "42" yields 42.
    return value == null ? 0 : Integer.valueOf(value);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventInternal) {
      EventInternal that = (EventInternal) o;
      return this.transportName.equals(that.transportName)
          && (this.code == null ? that.code == null : this.code.equals(that.code))
          && this.encodedPayload.equals(that.encodedPayload)
          && this.eventMillis == that.eventMillis
          && this.uptimeMillis == that.uptimeMillis
          && this.autoMetadata.equals(that.autoMetadata);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = (this.transportName.hashCode() ^ 1000003) * 1000003;
    h = ((h ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003 ^ this.encodedPayload.hashCode()) * 1000003;
    // Each long is folded to an int by XORing its high and low halves, the same fold that
    // ProtoUtil.hashLong performs.
    h = ((h ^ (int) (this.eventMillis ^ this.eventMillis >>> 32)) * 1000003
        ^ (int) (this.uptimeMillis ^ this.uptimeMillis >>> 32)) * 1000003;
    return h ^ this.autoMetadata.hashCode();
  }

  @Override
  public final String toString() {
    return "EventInternal{"
        + "transportName=" + this.transportName + ", "
        + "code=" + this.code + ", "
        + "encodedPayload=" + this.encodedPayload + ", "
        + "eventMillis=" + this.eventMillis + ", "
        + "uptimeMillis=" + this.uptimeMillis + ", "
        + "autoMetadata=" + this.autoMetadata
        + "}";
  }

  public final EventBuilder toBuilder() {
    EventBuilder builder = new EventBuilder(5);
    String transportName = this.transportName;
    if (transportName == null) {
      throw new NullPointerException("Null transportName");
    }
    builder.transportName = transportName;
    builder.code = this.code;
    builder.setEncodedPayload(this.encodedPayload);
    builder.eventMillis = this.eventMillis;
    builder.uptimeMillis = this.uptimeMillis;
    // Copying into a new HashMap lets the builder add or remove metadata without touching this
    // event's map.
    builder.autoMetadata = new HashMap<>(this.autoMetadata);
    return builder;
  }

}

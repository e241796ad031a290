/*
 * Holds extension field values in a SortedEntryMap and can freeze that map. writeField encodes one
 * value onto the protobuf output according to its field type. makeImmutable wraps the map's
 * overflow maps in unmodifiable views and sets both the map's flag and this set's flag. equals and
 * hashCode compare only the stored contents.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.WireFormat$FieldType;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionFieldSet {
  public static final int ZERO;
  public boolean immutable;
  public final SortedEntryMap fields;

  static {
    ZERO = 0;
    new ExtensionFieldSet(0);
  }

  public ExtensionFieldSet() {
    this.fields = new SortedEntryMap(16);
  }

  /**
   * The argument is ignored; the map is built with 0 instead of the default 16 and frozen at once.
   * The second makeImmutable call returns early because the flag is already set.
   */
  public ExtensionFieldSet(int dummy) {
    SortedEntryMap map = new SortedEntryMap(0);
    this.fields = map;
    makeImmutable();
    makeImmutable();
  }

  public static void writeField(androidx.datastore.preferences.protobuf.k output, WireFormat$FieldType type, int fieldNumber, Object value)
      throws IOException {
    // A group is bracketed: the field number goes out with 3 before the nested message and with 4
    // after it, rather than with the type's own wire type.
    if (type == WireFormat$FieldType.GROUP) {
      ProtoMessage message = (ProtoMessage) value;
      output.P(fieldNumber, 3);
      ((androidx.datastore.preferences.protobuf.m) message).h(output);
      output.P(fieldNumber, 4);
    } else {
      // Every other type sends the field number with type.getWireType() first, then the value as
      // handled below.
      output.P(fieldNumber, type.getWireType());
      switch (type) {
        case DOUBLE:
          // Raw bit conversion keeps NaN payloads exactly as stored.
          output.I(Double.doubleToRawLongBits((Double) value));
          break;
        case FLOAT:
          output.G(Float.floatToRawIntBits((Float) value));
          break;
        case INT64:
          output.T((Long) value);
          break;
        case UINT64:
          output.T((Long) value);
          break;
        case INT32:
          output.K((Integer) value);
          break;
        case FIXED64:
          output.I((Long) value);
          break;
        case FIXED32:
          output.G((Integer) value);
          break;
        case BOOL:
          // A boolean is reduced to the byte 1 or 0.
          output.A((byte) (((Boolean) value).booleanValue() ? 1 : 0));
          break;
        case GROUP:
          ((androidx.datastore.preferences.protobuf.m) (ProtoMessage) value).h(output);
          break;
        case MESSAGE:
          output.M((ProtoMessage) value);
          break;
        case STRING:
          // Strings may already be held as ByteString, so both forms are accepted.
          if (value instanceof ByteString) {
            output.E((ByteString) value);
            break;
          }
          output.O((String) value);
          break;
        case BYTES:
          {
            if (value instanceof ByteString) {
              output.E((ByteString) value);
              break;
            }
            byte[] bytes = (byte[]) value;
            output.C(bytes, bytes.length);
            break;
          }
        case UINT32:
          output.R((Integer) value);
          break;
        case SFIXED32:
          output.G((Integer) value);
          break;
        case SFIXED64:
          output.I((Long) value);
          break;
        case SINT32:
          {
            // ZigZag encoding
            int intValue = (Integer) value;
            // Shifts bind tighter than XOR, so this is (v >> 31) ^ (v << 1): 0 becomes 0, -1
            // becomes 1, 1 becomes 2 and -2 becomes 3, which keeps small negatives small.
            output.R(intValue >> 31 ^ intValue << 1);
            break;
          }
        case SINT64:
          {
            // ZigZag encoding
            long longValue = (Long) value;
            // The 64-bit form uses a 63-bit shift in the same way; for example, -3 becomes 5.
            output.T(longValue >> 63 ^ longValue << 1);
            break;
          }
        case ENUM:
          // Enums arrive either as a ProtoEnumValue, whose number is sent, or as an Integer that
          // is already numeric.
          if (value instanceof ProtoEnumValue) {
            output.K(((ProtoEnumValue) value).getNumber());
            break;
          }
          output.K((Integer) value);
          break;
        default:
          break;
      }
    }
  }

  public final void makeImmutable() {
    if (immutable) {
      return;
    }
    SortedEntryMap map = this.fields;
    if (!map.immutable) {
      if (map.entryList.size() > 0) {
        DescriptorCasts.cast(map.entryAt(0).getKey());
        throw null;
      }
      Iterator iterator = map.overflowEntries().iterator();
      if (iterator.hasNext()) {
        DescriptorCasts.cast(((Map.Entry) iterator.next()).getKey());
        throw null;
      }
    }
    if (!map.immutable) {
      // Empty maps are swapped for Collections.emptyMap() and non-empty ones for unmodifiable
      // views, so later writes through these fields throw UnsupportedOperationException.
      map.overflowMap = map.overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflowMap);
      map.descendingOverflowMap = map.descendingOverflowMap.isEmpty()
          ? Collections.emptyMap()
          : Collections.unmodifiableMap(map.descendingOverflowMap);
      map.immutable = true;
    }
    immutable = true;
  }

  @Override
  public Object clone() {
    ExtensionFieldSet clone = new ExtensionFieldSet();
    SortedEntryMap map = this.fields;
    if (map.entryList.size() > 0) {
      Map.Entry entry = map.entryAt(0);
      DescriptorCasts.cast(entry.getKey());
      entry.getValue();
      throw null;
    }
    Iterator iterator = map.overflowEntries().iterator();
    if (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      DescriptorCasts.cast(entry.getKey());
      entry.getValue();
      throw null;
    }
    return clone;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExtensionFieldSet)) {
      return false;
    }

    ExtensionFieldSet other = (ExtensionFieldSet) o;
    // Equality and hashing go through the map's contentEquals and contentHash, so the frozen flag
    // plays no part.
    return this.fields.contentEquals(other.fields);
  }

  @Override
  public final int hashCode() {
    return fields.contentHash();
  }
}

/*
 * Serializes objects into protobuf wire format on an OutputStream. The add methods send values to
 * encodeVarintField, encodeLongField or encodeObject. encodeObject dispatches on runtime type to
 * scalar writers, registered message encoders, registered value encoders or a fallback encoder.
 * Nested messages are encoded twice: once into a byte counter to learn the length prefix, then
 * again for real. The output field is swapped during that first pass, so calls on one instance
 * must not interleave.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtoDataEncoder implements EncoderContext {
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * Tags 1 and 2 are the field numbers protobuf uses for the key and value inside a map entry.
   */
  public static final FieldInfo KEY_DESCRIPTOR;
  public static final FieldInfo VALUE_DESCRIPTOR;
  public static final MapEntryEncoder DEFAULT_CONFIG;

  /**
   * Not final, because encodeNested temporarily replaces it with a counting stream.
   */
  public OutputStream output;
  /**
   * Looked up by exact runtime class. A subclass of a registered type does not match.
   */
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final MessageEncoder fallbackEncoder;

  // Context handed to value encoders.
  public final ValueContext fieldContext = new ValueContext(this);

  static {
    FieldConfigBuilder keyConfig = FieldConfigBuilder.builder();
    keyConfig.tag = 1;
    HashMap keyProperties = CollectionHelpers.singletonHashMap(FieldConfig.class, keyConfig.build());
    KEY_DESCRIPTOR = new FieldInfo("key", CollectionHelpers.unmodifiableCopy(keyProperties));
    FieldConfigBuilder valueConfig = FieldConfigBuilder.builder();
    valueConfig.tag = 2;
    HashMap valueProperties = CollectionHelpers.singletonHashMap(FieldConfig.class, valueConfig.build());
    VALUE_DESCRIPTOR = new FieldInfo("value", CollectionHelpers.unmodifiableCopy(valueProperties));
    DEFAULT_CONFIG = new MapEntryEncoder(1);
  }

  public ProtoDataEncoder(
      ByteArrayOutputStream output,
      Map objectEncoders,
      Map valueEncoders,
      MessageEncoder valueEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = valueEncoder;
  }

  /**
   * Throws EncodingException when the field lacks a FieldConfig entry. Otherwise it reads the tag
   * from the FieldConfigValue.
   */
  public static int getFieldNumber(FieldInfo field) {
    FieldConfig tag = (FieldConfig) field.properties.get(FieldConfig.class);
    if (tag == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((FieldConfigValue) tag).tag;
  }

  @Override
  public final EncoderContext addObject(FieldInfo field, Object obj) throws IOException {
    // With skipDefault true, null, empty and zero values produce no bytes, as proto3 omits
    // defaults.
    encodeObject(field, obj, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final EncoderContext addInt(FieldInfo field, int value) throws IOException {
    encodeVarintField(field, value, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final EncoderContext addLong(FieldInfo field, long value) throws IOException {
    encodeLongField(field, value, /*skipDefault=*/ true);
    return this;
  }

  @Override
  public final EncoderContext addBoolean(FieldInfo field, boolean value) throws IOException {
    encodeVarintField(field, value ? 1 : 0, /*skipDefault=*/ true);
    return this;
  }

  /**
   * The key is tag<<3, which is wire type 0, for VARINT and ZIGZAG, and (tag<<3)|5 for FIXED. For
   * example, tag 3 and value 150 with VARINT give 0x18, then 0x96 0x01.
   */
  public final void encodeVarintField(FieldInfo field, int value, boolean skipDefault)
      throws IOException {
    // Zero returns before the config lookup, so a field without a config does not throw for a
    // skipped zero.
    if (skipDefault && value == 0) {
      return;
    }
    FieldConfig annotation = (FieldConfig) field.properties.get(FieldConfig.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    FieldConfigValue config = (FieldConfigValue) annotation;

    int tag = config.tag;
    switch (config.intEncoding) {
      case VARINT:
        // Negative values go out as unsigned 32 bits. For example, -1 becomes 0xFF 0xFF 0xFF 0xFF
        // 0x0F.
        writeVarint32(tag << 3);
        writeVarint32(value);
        break;
      case ZIGZAG:
        writeVarint32(tag << 3);
        // ZigZag maps -1 to 1, 1 to 2 and -2 to 3, so values of small magnitude stay one byte
        // long.
        writeVarint32((value << 1) ^ (value >> 31));
        break;
      case FIXED:
        writeVarint32((tag << 3) | 5);
        output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        break;
      // Any other encoding writes nothing, not even the key.
      default:
        break;
    }
  }

  /**
   * Mirrors encodeVarintField for 64-bit values. FIXED uses wire type 1 with 8 little-endian
   * bytes.
   */
  public final void encodeLongField(FieldInfo field, long value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    FieldConfig annotation = (FieldConfig) field.properties.get(FieldConfig.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    FieldConfigValue config = (FieldConfigValue) annotation;
    int tag = config.tag;

    switch (config.intEncoding) {
      case VARINT:
        writeVarint32(tag << 3);
        writeVarint64(value);
        break;
      case ZIGZAG:
        writeVarint32(tag << 3);
        writeVarint64((value << 1) ^ (value >> 63));
        break;
      case FIXED:
        writeVarint32((tag << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        break;
      default:
        break;
    }
  }

  /**
   * Type checks run in a fixed order. Double and Float are tested before Number, so they keep
   * fixed 64-bit and 32-bit encodings. Any other Number, including Integer, is widened to long.
   */
  public final void encodeObject(FieldInfo field, Object obj, boolean skipDefault)
      throws IOException {
    if (obj == null) {
      return;
    }
    if (obj instanceof CharSequence) {
      CharSequence str = (CharSequence) obj;
      if (skipDefault && str.length() == 0) {
        return;
      }
      // Wire type 2 is used. The length prefix counts UTF-8 bytes, not chars: "é" is one char but
      // a length of 2.
      writeVarint32((getFieldNumber(field) << 3) | 2);
      byte[] bytes = str.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }
    if (obj instanceof Collection) {
      // Each element becomes a separate occurrence of the same tag. Passing false keeps zeros and
      // empty strings inside lists, while null elements are still dropped by the null check.
      for (Object single : (Collection<?>) obj) {
        encodeObject(field, single, /*skipDefault=*/ false);
      }
      return;
    }
    if (obj instanceof Map) {
      Map<?, ?> asMap = (Map<?, ?>) obj;
      for (Map.Entry<?, ?> entry : asMap.entrySet()) {
        // Each entry is written as its own nested message through DEFAULT_CONFIG.
        encodeNested(DEFAULT_CONFIG, field, entry, /*skipDefault=*/ false);
      }
      return;
    }
    if (obj instanceof Double) {
      double d = (double) obj;
      if (skipDefault && d == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 1);
      output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
      return;
    }
    if (obj instanceof Float) {
      float f = (float) obj;
      if (skipDefault && f == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 5);
      output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
      return;
    }
    if (obj instanceof Number) {
      long l = ((Number) obj).longValue();
      encodeLongField(field, l, skipDefault);
      return;
    }
    if (obj instanceof Boolean) {
      boolean b = (boolean) obj;
      encodeVarintField(field, b ? 1 : 0, skipDefault);
      return;
    }
    if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }
    // Registered message encoders take priority over value encoders and enum handling.
    MessageEncoder objEncoder = (MessageEncoder) objectEncoders.get(obj.getClass());
    if (objEncoder != null) {
      encodeNested(objEncoder, field, obj, skipDefault);
      return;
    }
    ScalarEncoder valueEncoder = (TypedScalarEncoder) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      ValueContext context = fieldContext;
      // fieldContext is one shared object, so its encoded, field and skipDefault values are reset
      // before each value encoder runs.
      context.encoded = false;
      context.field = field;
      context.skipDefault = skipDefault;
      valueEncoder.encode(obj, context);
      return;
    }
    if (obj instanceof NumberedEnum) {
      // Enums always pass true, whatever the caller passed, so number 0 or the first constant is
      // never written, even inside a list.
      encodeVarintField(field, ((NumberedEnum) obj).getNumber(), /*skipDefault=*/ true);
      return;
    }
    if (obj instanceof Enum<?>) {
      encodeVarintField(field, ((Enum<?>) obj).ordinal(), /*skipDefault=*/ true);
      return;
    }
    encodeNested(fallbackEncoder, field, obj, skipDefault);
  }

  /**
   * First encodes into a byte counter to learn the size. The finally block restores output even if
   * the encoder throws. The message is then written as key, varint length and a second encode, so
   * the encoder must emit the same bytes both times. Example: a message with field 1 set to 5
   * counts 2, then writes the key, 0x02, 0x08 and 0x05.
   */
  public final void encodeNested(
      MessageEncoder encoder, FieldInfo field, Object obj, boolean skipDefault)
      throws IOException {
    long size;
    try (OutputStreamByteCountingDecorator countingStream =
        new OutputStreamByteCountingDecorator()) {
      countingStream.size = 0L;
      OutputStream realOutput = output;
      output = countingStream;
      try {
        encoder.encode(obj, this);
      } finally {
        output = realOutput;
      }
      size = countingStream.size;
    }
    // An empty nested message is omitted entirely when defaults are skipped.
    if (skipDefault && size == 0) {
      return;
    }
    writeVarint32((getFieldNumber(field) << 3) | 2);
    writeVarint64(size);
    encoder.encode(obj, this);
  }

  /**
   * Writes 7 bits per byte, low bits first, with the high bit set on all bytes but the last. For
   * example, 300 becomes 0xAC 0x02. The unsigned shift guarantees that negative values terminate.
   */
  public final void writeVarint32(int value) throws IOException {
    while (true) {
      if ((value & ~0x7F) == 0) {
        output.write(value & 0x7F);
        return;
      } else {
        output.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /**
   * Same scheme for long values. A negative long always takes ten bytes.
   */
  public final void writeVarint64(long value) throws IOException {
    while (true) {
      if ((value & ~0x7FL) == 0) {
        output.write(((int) value) & 0x7F);
        return;
      } else {
        output.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }
}

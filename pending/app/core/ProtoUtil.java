/*
 * Shared protobuf helpers: a zero-length byte array, the UTF-8 charset, a null check that throws
 * with the given message, a long hash fold, and a merge of two messages of the same type.
 */
package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite$MethodToInvoke;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
  public static final byte[] EMPTY_BYTES = new byte[0];

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  static {
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInput.newInstance(EMPTY_BYTES, 0, 0, false);
  }

  public static void checkNotNull(Object reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
  }

  /**
   * Folds the upper 32 bits of the value into the lower 32 bits.
   */
  public static int hashLong(long n) {
    // Example: 0x0000000100000002 folds to 1 ^ 2 = 3.
    return (int) (n ^ (n >>> 32));
  }

  public static androidx.datastore.preferences.protobuf.m mergeFrom2(Object immutableObj, Object builderObj) {
    androidx.datastore.preferences.protobuf.m immutable = (androidx.datastore.preferences.protobuf.m) immutableObj;
    ProtoMessageBuilder builder = (ProtoMessageBuilder) immutable.b(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
    builder.mergeFrom(immutable);
    ProtoMessage other = (ProtoMessage) builderObj;
    // The second message must be an instance of the builder's default-instance class, or
    // IllegalArgumentException is thrown before it is merged.
    if (!builder.defaultInstance.getClass().isInstance(other)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    builder.mergeFrom((androidx.datastore.preferences.protobuf.m) other);
    // The first message goes into a fresh builder before the second is merged over it, and
    // buildPartial gives the result.
    return builder.buildPartial();
  }
}

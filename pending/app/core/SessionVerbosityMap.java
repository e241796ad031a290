/*
 * Maps protobuf wire numbers to SessionVerbosity constants through forNumber, which yields null
 * for unknown numbers.
 */
package app.core;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.protobuf.Internal;

public final class SessionVerbosityMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return SessionVerbosity.forNumber(i);
    }
}

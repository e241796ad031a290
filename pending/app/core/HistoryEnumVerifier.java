/*
 * Treats an int as in range exactly when ResourceDescriptor History's forNumber maps it to a
 * constant rather than to null.
 */
package app.core;

import com.google.api.ResourceDescriptor$History;
import com.google.protobuf.Internal;

public final class HistoryEnumVerifier implements Internal.EnumVerifier {
    public static final HistoryEnumVerifier INSTANCE = new HistoryEnumVerifier();

    @Override
    public final boolean isInRange(int i) {
        return ResourceDescriptor$History.forNumber(i) != null;
    }
}

/*
 * Tells protobuf whether an int is a known FieldBehavior number by checking that forNumber finds a
 * constant; one shared instance is exposed as instance.
 */
package app.core;

import com.google.api.FieldBehavior;
import com.google.protobuf.Internal;

public final class FieldBehaviorVerifier implements Internal.EnumVerifier {
    public static final FieldBehaviorVerifier instance = new FieldBehaviorVerifier();


    @Override
    public final boolean isInRange(int number) {
        return FieldBehavior.forNumber(number) != null;
    }
}

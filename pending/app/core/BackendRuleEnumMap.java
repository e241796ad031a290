/*
 * Maps a protobuf wire number to its BackendRule$PathTranslation constant through forNumber, for
 * protobuf's enum lookup.
 */
package app.core;

import com.google.api.BackendRule$PathTranslation;
import com.google.protobuf.Internal;

public final class BackendRuleEnumMap implements Internal.EnumLiteMap {

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return BackendRule$PathTranslation.forNumber(number);
    }
}

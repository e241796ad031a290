/*
 * Encodes a session as five named fields: execution, custom attributes, internal keys and
 * background as objects, and UI orientation as an int. The singleton and the field keys are shared
 * statics. encode writes the fields into the given context in that fixed order.
 */
package app.core;

import java.io.IOException;

public final class SessionEncoder implements ModelEncoder {

    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final EncodedField executionKey = EncodedField.of("execution");
    public static final EncodedField customAttributesKey = EncodedField.of("customAttributes");
    public static final EncodedField internalKeysKey = EncodedField.of("internalKeys");
    public static final EncodedField backgroundKey = EncodedField.of("background");
    public static final EncodedField uiOrientationKey = EncodedField.of("uiOrientation");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a SessionData and the second an EncodingContext. Any other
        // type fails with ClassCastException.
        SessionModel sessionModel = (SessionModel) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;

        SessionData sessionData = (SessionData) sessionModel;
        Execution execution = sessionData.execution;
        encodingContext.add(SessionEncoder.executionKey, execution);
        CustomAttributes customAttributes = sessionData.customAttributes;
        encodingContext.add(SessionEncoder.customAttributesKey, customAttributes);
        encodingContext.add(SessionEncoder.internalKeysKey, sessionData.internalKeys);
        encodingContext.add(SessionEncoder.backgroundKey, sessionData.background);
        encodingContext.addInt(SessionEncoder.uiOrientationKey, sessionData.uiOrientation);
    }
}

/*
 * Maps raw integers from a protobuf list into SessionVerbosity values for a ListAdapter view of
 * that list.
 */
package app.core;

import com.google.firebase.perf.v1.SessionVerbosity;
import com.google.protobuf.Internal;

public final class SessionVerbosityConverter implements Internal.ListAdapter.Converter<Integer, SessionVerbosity> {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final SessionVerbosity convert(Integer number) {
        SessionVerbosity forNumber = SessionVerbosity.forNumber(number.intValue());
        // Numbers with no matching constant become SESSION_VERBOSITY_NONE rather than null.
        return forNumber == null ? SessionVerbosity.SESSION_VERBOSITY_NONE : forNumber;
    }

}

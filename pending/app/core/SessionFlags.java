/*
 * Registers three session flags at class load through one FlagFactory, each with default true, and
 * keeps only the first as sessionFlag.
 */
package app.core;

import android.net.Uri;

public final class SessionFlags implements SessionFlagSource {
    public static final MeasurementFlag sessionFlag;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, false, true);
        MeasurementFlag flag = factory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        sessionFlag = flag;
        // These two flags are created here, but the flags they return are not kept.
        factory.createFlag("measurement.client.sessions.check_on_startup", true);
        factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }
}

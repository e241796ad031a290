/*
 * Keeps the application context and an optional install id, then copies settings from an optional
 * zzcl object when one is given. Without that object, enabled stays true, the text fields and
 * dataCollectionDefault stay null, and sessionLength stays 0.
 */
package app.core;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzcl;

public final class AnalyticsSettings {
    public final Context appContext;
    public final Long installId;
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    public long sessionLength;
    public boolean enabled = true;
    public String firebaseInstanceId;
    public zzcl remoteSettings;
    public Boolean dataCollectionDefault;

    public AnalyticsSettings(Context context, zzcl remoteSettings, Long installId) {
        NullChecks.checkNotNull(context);
        // The application context is stored rather than the context passed in.
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.installId = installId;
        if (remoteSettings != null) {
            this.remoteSettings = remoteSettings;
            this.appId = remoteSettings.f;
            this.appInstanceId = remoteSettings.e;
            this.gmpAppId = remoteSettings.d;
            this.enabled = remoteSettings.c;
            this.sessionLength = remoteSettings.b;
            this.firebaseInstanceId = remoteSettings.h;
            BaseBundle baseBundle = remoteSettings.g;
            if (baseBundle != null) {
                // Read only when the object carries a bundle. A bundle without the key yields
                // true.
                this.dataCollectionDefault = Boolean.valueOf(baseBundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}

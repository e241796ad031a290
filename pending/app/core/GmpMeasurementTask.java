/*
 * Measurement task whose index picks which measurement API query to send with the given result
 * callback: app id, cached instance id, a generated event id, or the current screen's name or
 * class. execute checks the service's API before calling it, and rollback answers the callback
 * with null for every index.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;

public final class GmpMeasurementTask extends MeasurementTask {
    public final int index;
    public final MeasurementClient service;
    public final zzbz resultCallback;

    public GmpMeasurementTask(MeasurementClient service, zzbz resultCallback, int index) {
        super(service, true);
        this.index = index;
        this.service = service;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void execute() {
        zzcc screenApi;
        switch (this.index) {
            case 0:
                zzcc api = service.measurementApi;
                Checks.checkNotNull(api);
                api.getGmpAppId(resultCallback);
                return;
            case 1:
                api = service.measurementApi;
                Checks.checkNotNull(api);
                api.getCachedAppInstanceId(resultCallback);
                return;
            case 2:
                api = service.measurementApi;
                Checks.checkNotNull(api);
                api.generateEventId(resultCallback);
                return;
            case 3:
                screenApi = service.measurementApi;
                Checks.checkNotNull(screenApi);
                screenApi.getCurrentScreenName(resultCallback);
                return;
            // Index 4, and any other value outside 0 to 3, queries the current screen class.
            default:
                screenApi = service.measurementApi;
                Checks.checkNotNull(screenApi);
                screenApi.getCurrentScreenClass(resultCallback);
        }
    }

    @Override
    public final void rollback() {
        // Every branch sends the same null reply, so the index does not change rollback's
        // behavior.
        switch (this.index) {
            case 0:
                resultCallback.s(null);
                return;
            case 1:
                resultCallback.s(null);
                return;
            case 2:
                resultCallback.s(null);
                return;
            case 3:
                resultCallback.s(null);
                return;
            default:
                resultCallback.s(null);
        }
    }
}

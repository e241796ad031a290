/*
 * Completion callback for Graph requests that routes the response by type. Type 0 hands an
 * InstrumentData and the response to ExceptionAnalyzer. Every other type treats data as an
 * ArrayList and hands it to ErrorReportHandler.
 */
package app.core;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class InstrumentCallback implements GraphRequest.Callback {
    public final int type;
    /**
     * Its runtime type must match type, or the cast in onCompleted throws ClassCastException.
     */
    public final Object data;

    public InstrumentCallback(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        int type = this.type;
        Object data = this.data;
        switch (type) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) data, response);
                return;
            default:
                ErrorReportHandler.a((ArrayList) data, response);
                return;
        }
    }
}

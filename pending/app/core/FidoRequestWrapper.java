/*
 * Wraps a FidoRequest in a subclass of zzq and keeps it in a public final field.
 */
package app.core;

import com.google.android.gms.internal.fido.zzq;

public final class FidoRequestWrapper extends zzq {
    public final FidoRequest request;

    public FidoRequestWrapper(FidoRequest request) {
        super();
        this.request = request;
    }
}

/*
 * Immutable holder pairing a request URL with its payload and a text label; the constructor stores
 * them without checks.
 */
package app.core;

import java.net.URL;

public final class RequestTarget {
    public final URL url;
    public final RequestPayload sourceInfo;
    public final String label;

    public RequestTarget(URL url, RequestPayload sourceInfo, String label) {
        this.url = url;
        this.sourceInfo = sourceInfo;
        this.label = label;
    }
}

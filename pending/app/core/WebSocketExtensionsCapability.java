/*
 * Stateless singleton capability marker. Since equals is not overridden, it is compared by
 * identity, and only its name shows through toString.
 */
package app.core;

public final class WebSocketExtensionsCapability implements EngineCapability {
    public static final WebSocketExtensionsCapability INSTANCE = new WebSocketExtensionsCapability();

    public final String toString() {
        return "WebSocketExtensionsCapability";
    }
}

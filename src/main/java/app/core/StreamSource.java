package app.core;

/** Base marker of the QR code DI bindings' keys (ObservableMarker). */
public interface StreamSource {
}

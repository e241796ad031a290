/*
 * Final DecoderBase implementation that adds no fields or methods.
 */
package app.core;

public final class ScopeHolder implements DecoderBase {
}

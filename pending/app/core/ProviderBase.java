/*
 * Abstract provider holding one ValueProvider for subclasses, fixed at construction.
 */
package app.core;

public abstract class ProviderBase extends AbstractProvider {

    public final ValueProvider provider;

    public ProviderBase(ValueProvider providerFactory) {
        this.provider = providerFactory;
    }
}

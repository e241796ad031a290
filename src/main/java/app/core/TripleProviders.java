/*
 * Bundles three javax.inject Providers in a fixed order; nothing here calls get(), so each value
 * is produced only when a holder asks for it.
 */
package app.core;

import javax.inject.Provider;

public final class TripleProviders {
    public final Provider first;

    public final Provider second;

    public final Provider third;

    public TripleProviders(Provider first, Provider second, Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/*
 * A Provider1 that only stores the Function0 supplier it is given.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class LazySupplierProvider implements Provider1 {
    public final Function0 supplier;

    public LazySupplierProvider(final Function0 supplier) {
        this.supplier = supplier;
    }
}

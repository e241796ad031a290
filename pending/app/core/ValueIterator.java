/*
 * Iterator whose next returns either the element from a() itself (kind 0, built from a b source)
 * or that element's f field (kind 1, built from a c source).
 */
package app.core;

public final class ValueIterator extends com.google.gson.internal.d {
    public final int kind;

    public ValueIterator(com.google.gson.internal.b mapAsIterable) {
        super(mapAsIterable.a);
        this.kind = 0;
    }

    public ValueIterator(com.google.gson.internal.c mapAsIterable) {
        super(mapAsIterable.a);
        this.kind = 1;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return this.a();
            default:
                return this.a().f;
        }
    }
}

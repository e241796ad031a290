/*
 * Immutable holder for one lazy-layout item kind: a key function, a type function and a
 * four-argument content function, all fixed in the constructor.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemDescriptor implements androidx.compose.foundation.lazy.layout.d {
    public final Function1 key;
    public final Function1 type;
    public final Function4 content;

    /**
     * The content argument is kept as a Function4 and, unlike key and type, has no getter here.
     */
    public LazyItemDescriptor(Function1 key, Function1 type, androidx.compose.runtime.internal.a content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}

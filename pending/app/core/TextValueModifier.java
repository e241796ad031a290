/*
 * Semantics node that writes its current text into the target under one fixed semantics key each
 * time applySemantics runs.
 */
package app.core;

import kotlin.reflect.KProperty;

public final class TextValueModifier extends UiNode implements SemanticsProvider {
    public String text;

    @Override
    public final void applySemantics(ApplyTarget textTarget) {
        String str = this.text;
        KProperty[] properties = androidx.compose.ui.semantics.e.a;
        androidx.compose.ui.semantics.f key = androidx.compose.ui.semantics.c.u;
        KProperty property = androidx.compose.ui.semantics.e.a[13];
        textTarget.set(key, str);
    }
}

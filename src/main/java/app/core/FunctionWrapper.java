/*
 * Passes a Function0 to FunctionAction; ActionVisitor.visit takes this type.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class FunctionWrapper extends FunctionAction {
    public FunctionWrapper(Function0 function) {
        super(function);
    }
}

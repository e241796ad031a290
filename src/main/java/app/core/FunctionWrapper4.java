/*
 * Final FunctionBase subclass that hands its Function2 to the superclass unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper4 extends FunctionBase {
    public FunctionWrapper4(Function2 function2) {
        super(function2);
    }
}

/*
 * Abstract base for variable-arity functions returning Any?, adding nothing to FunctionN.
 */
package app.core

import kotlin.jvm.functions.FunctionN

public abstract class FunctionNBase() : FunctionN<Any?>

/*
 * Base class whose state field starts as a MutableValueState holding Boolean.FALSE.
 */
package app.core;

public abstract class ObservableFlag {

    public final MutableValueState state = androidx.compose.runtime.r0.g(Boolean.FALSE);

}

/*
 * Exposes DispatcherDefaults.DEFAULT as a shared TaskDispatcher constant.
 */
package app.core;

public abstract class ConstantsHolder {

    public static final TaskDispatcher DEFAULT_DISPATCHER = DispatcherDefaults.DEFAULT;

}

/*
 * Checks the observer, hands it to the subclass's subscribeActual, and lets every failure reach
 * the caller unchecked, with non-null-pointer failures wrapped as the cause of a new
 * NullPointerException.
 */
package app.core;

public abstract class AbstractObservable implements ObserverSource {
    public final void subscribe(ResultObserver observer) {
        try {
            BindSetUtils.requireNonNull(observer, "observer is null");
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable error) {
                // Any non-NullPointerException throwable goes to ConfigFlag.throwIfFatal first;
                // only if that call returns is it wrapped.
                ConfigFlag.throwIfFatal(error);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(error);
                throw wrapped;
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow means subscribe needs no throws clause; the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public abstract void subscribeActual(ResultObserver observer);
}

/*
 * Subscriber that forwards one error or metadata event to its delegate and then shuts down the
 * given thread pool. The shutdown sits in a finally block, so it runs even when the delegate
 * throws; after the first callback the pool rejects new tasks, while queued ones still finish.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownSubscriber extends ComponentFactory2 {
    public final ComponentFactory2 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownSubscriber(ComponentFactory2 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable error) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onError(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onNext(MetadataBundle metadata) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onNext(metadata);
        } finally {
            executor.shutdown();
        }
    }
}

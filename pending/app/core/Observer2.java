/*
 * Observer with subscription, next-value, error and completion callbacks.
 */
package app.core;

public interface Observer2 {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(SubscriptionHandle subscriptionHandle);
}

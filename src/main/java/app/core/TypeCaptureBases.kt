package app.core

/*
 * The type-capture base of the DI type tokens (see [GenericBase]) under the other names the tokens
 * in app.core extend: `class X : GenericTypeHolder<T>()` and the like capture T as `GenericBase<T>` does.
 */
typealias GenericTypeHolder<T> = GenericBase<T>
typealias TypeCarrier<T> = GenericBase<T>
typealias BaseSerializer<T> = GenericBase<T>
typealias objectSerializer<T> = GenericBase<T>
typealias DelegateGenericDelegate<T> = GenericBase<T>
typealias DataStoreEventHistory<T> = GenericBase<T>
typealias EmptyState<T> = GenericBase<T>
typealias ActivityTracker2<T> = GenericBase<T>
typealias Store<T> = GenericBase<T>
typealias GenericHolder<T> = GenericBase<T>

package app.core

/** What a store's bootstrapper runs in (MVIKotlin's scope): it dispatches the store's first actions. */
typealias CoroutineBootstrapScope = com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope<Any>

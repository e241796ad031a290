package app.core

/*
 * More names the DI type tokens in app.core give the type-capture base GenericBase (as
 * TypeCaptureBases.kt lists): `class ListDelegateHolder : TypedListDelegate<DelegateEntry>()`,
 * `class ObjectHolder4 : TypedHolder<Any>()`, `class DefaultRecyclerAdapter : RecyclerAdapter<...>()`,
 * `class ScreenStateAdapter : StateAdapter<ScreenState>()`
 * capture their type argument as `GenericBase<T>` does.
 */
typealias TypedListDelegate<T> = GenericBase<T>
typealias TypedHolder<T> = GenericBase<T>
typealias RecyclerAdapter<T> = GenericBase<T>
typealias StateAdapter<T> = GenericBase<T>

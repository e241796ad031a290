/*
 * Supplies the Android side of a Kodein dependency graph. It binds `Application` to whatever the
 * constructor lambda returns. It registers translators from `View`, `Dialog`, `Fragment` and
 * `ComponentHolder` scopes to `Context`. It binds a `Context`-scoped `LayoutInflater` and several
 * `Context` properties. The two companion helpers build a `Provider` keyed by `Context` and the
 * target type, then hand it to `DiBuilder.bind` with both leading arguments null. Because of the
 * translators, the `Context`-scoped bindings can also be resolved from a `View`, `Dialog` or
 * `Fragment` scope.
 */
package com.dorrarex.platform.components.common.di.android

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.core.ClassTypeKey
import app.core.ComponentHolder
import org.kodein.di.DI
import org.kodein.di.bindings.SimpleContextTranslator as ContextTranslator
import app.core.DiBuilder
import app.core.TypeCapture
import app.core.TypeTokens
import app.core.bind
import app.core.registerContextTranslator
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import org.kodein.di.bindings.Provider
import org.kodein.type.JVMTypeToken

/**
 * [DiConnectionModule] is used to add DI connection base on platform dependencies.
 *
 * @property applicationProvider is used to provide Android [Application] object to [DiBuilder].
 */
class AndroidDiConnectionModule(
    private val applicationProvider: () -> Any,
) : DiConnectionModule() {

    /**
     * The suppression covers the casts of each `TypeTokens` result to a specific `JVMTypeToken`,
     * which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun DI.Builder.buildModule() {
        // Assumes every DI.Builder is a DiBuilder, since bind and registerContextTranslator
        // are only called through it.
        val diBuilder = this as DiBuilder

        // Keyed by the builder's own `contextType`, not by `Context`, so `Application` resolves in
        // whatever context type the builder uses; the lambda runs on each retrieval.
        diBuilder.bind(
            null,
            null,
            Provider(
                diBuilder.contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Application>() {}.type) as JVMTypeToken<Application>,
                    Application::class.java
                )
            ) {
                // `applicationProvider` is typed `Any`, so a value that is not an `Application`
                // fails here with `ClassCastException` at retrieval time, not at build time.
                applicationProvider() as Application
            }
        )

        // Lets a `View` used as the DI context stand in for its `Context`, which is the one
        // obtained from `View.context`.
        diBuilder.registerContextTranslator(
            ContextTranslator<View, Context>(
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<View>() {}.type) as JVMTypeToken<View>,
                    View::class.java
                ),
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                    Context::class.java
                )
            ) {
                it.context
            }
        )

        // A `Dialog` context resolves to the `Context` the dialog was created with.
        diBuilder.registerContextTranslator(
            ContextTranslator<Dialog, Context>(
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Dialog>() {}.type) as JVMTypeToken<Dialog>,
                    Dialog::class.java
                ),
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                    Context::class.java
                )
            ) {
                it.context
            }
        )

        // `requireContext` throws `IllegalStateException` when the fragment is not attached, so
        // resolving `Context`-scoped bindings from a detached fragment fails.
        diBuilder.registerContextTranslator(
            ContextTranslator<Fragment, Context>(
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Fragment>() {}.type) as JVMTypeToken<Fragment>,
                    Fragment::class.java
                ),
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                    Context::class.java
                )
            ) {
                it.requireContext()
            }
        )

        diBuilder.registerContextTranslator(
            ContextTranslator<ComponentHolder<*>, Context>(
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<ComponentHolder<*>>() {}.type) as JVMTypeToken<ComponentHolder<*>>,
                    ComponentHolder::class.java
                ),
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                    Context::class.java
                )
            ) {
                throw NullPointerException()
            }
        )

        // Resolved through `getSystemService(Class)` on whichever `Context` the lookup runs in, so
        // an `Activity` context yields that activity's inflater.
        diBuilder.bindSystemService<LayoutInflater>()

        // Each of these bindings reads a property of the resolving `Context` on every retrieval,
        // so the result follows that context rather than being cached.
        diBuilder.bindFromContext<AssetManager> {
            assets
        }

        diBuilder.bindFromContext<ApplicationInfo> {
            applicationInfo
        }

        diBuilder.bindFromContext<PackageManager> {
            packageManager
        }

        diBuilder.bindFromContext<Resources> {
            resources
        }

        // Returns the theme of the resolving context, so an `Activity` context and the
        // `Application` context can give different themes.
        diBuilder.bindFromContext<Resources.Theme> {
            theme
        }
    }

    /**
     * The helpers are inline with a reified `T` because both `TypeCapture<T>` and `T::class.java`
     * need the concrete type at each call site.
     */
    internal companion object {
        /** Binds [T] to the system service of that class looked up from the context. */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T : Any> DI.Builder.bindSystemService() {
            // The lambda is called right away at the `bind` line below, so it only groups the
            // construction of the `Provider`.
            val createBinding = {
                Provider(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                        Context::class.java
                    ),
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<T>() {}.type) as JVMTypeToken<T>,
                        T::class.java
                    )
                ) {
                    // The Context that the lookup runs in; a View, Dialog or Fragment scope reaches
                    // it through the translators above.
                    val context: Context = this.context
                    // `getSystemService(Class)` returns null for a class with no registered
                    // service; `error` turns that into an `IllegalStateException` naming the
                    // class.
                    context.getSystemService(T::class.java) ?: error("System service not found. " + T::class.java.name)
                }
            }
            (this as DiBuilder).bind(null, null, createBinding())
        }

        /** Binds [T] to the value that [provider] returns for the context. */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T : Any> DI.Builder.bindFromContext(crossinline provider: Context.() -> T) {
            // Same shape as `bindSystemService`: a `Context`-scoped `Provider` for `T`, built and
            // bound immediately.
            val createBinding = {
                Provider(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                        Context::class.java
                    ),
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<T>() {}.type) as JVMTypeToken<T>,
                        T::class.java
                    )
                ) {
                    val context: Context = this.context
                    // The caller's lambda runs with the context as its receiver, so `{ assets }`
                    // reads `context.assets`.
                    context.provider()
                }
            }
            (this as DiBuilder).bind(null, null, createBinding())
        }
    }
}

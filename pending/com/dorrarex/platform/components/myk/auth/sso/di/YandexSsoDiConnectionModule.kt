/*
 * Registers Yandex single sign-on objects in a Kodein DI container, building each one lazily when
 * it is first requested. The settings given to the constructor, the auth view model and the view
 * model's two interface views are shared, while the SDK and each login helper are created fresh on
 * every request. The view model is one singleton that also answers requests for LoginStateHolder
 * and AuthEventSink, so state and events meet in one object. Context, ObjectSerializer,
 * CoroutineScopeProvider and SchedulerProvider are not bound here, so the container these bindings
 * join must supply them before anything is resolved.
 */
package com.dorrarex.platform.components.myk.auth.sso.di

import android.content.Context
import app.core.AuthEventSink
import app.core.ClassTypeKey
import app.core.CoroutineScopeProvider
import app.core.LoginStateHolder
import app.core.ObjectSerializer
import app.core.SchedulerProvider
import app.core.TypeCapture
import app.core.TypeTokens
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as UnboundScope
import app.core.YandexAuthViewModel
import app.core.YandexDependency
import app.core.YandexLoginFactory
import app.core.YandexLoginHelper
import app.core.YandexSsoSettings
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.direct
import app.core.instance
import app.core.addBinding
import org.kodein.type.JVMTypeToken

/**
 * Carries the caller's settings so they can be bound into the container by buildModule.
 */
class YandexSsoDiConnectionModule(@JvmField val yandexSsoSettings: YandexSsoSettings) : DiConnectionModule() {
  override fun DI.Builder.buildModule() {
    // The receiver is already a DI.Builder, so no cast is needed here.
    val builder = this

    // The singleton hands back the exact settings object held by this module, so every consumer
    // sees the same instance.
    builder.addBinding(
        null,
        null,
        Singleton(
            UnboundScope(),
            builder.contextType,
            false,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<YandexSsoSettings>() {}.type) as JVMTypeToken<YandexSsoSettings>,
                YandexSsoSettings::class.java
            ),
            null,
            true
        ) { yandexSsoSettings }
    )

    // A Provider runs its block on every request, so each resolution of YandexAuthSdk creates a
    // new SDK object.
    builder.addBinding(
        null,
        null,
        Provider(
            builder.contextType,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<YandexAuthSdk>() {}.type) as JVMTypeToken<YandexAuthSdk>,
                YandexAuthSdk::class.java
            )
        ) {
          // The Context is looked up when the SDK is requested, not when the module is built, so a
          // missing Context binding fails only at that point.
          val context = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<Context>() {}.type) as JVMTypeToken<Context>,
                  Context::class.java
              ),
              null
          ) as Context
          YandexAuthSdk.create(YandexAuthOptions(context, false))
        }
    )

    // A singleton here matters because the LoginStateHolder and AuthEventSink bindings below
    // resolve to this one object; a Provider would give each of them a separate view model.
    builder.addBinding(
        null,
        null,
        Singleton(
            UnboundScope(),
            builder.contextType,
            false,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<YandexAuthViewModel>() {}.type) as JVMTypeToken<YandexAuthViewModel>,
                YandexAuthViewModel::class.java
            ),
            null,
            true
        ) {
          val serializer = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<ObjectSerializer>() {}.type) as JVMTypeToken<ObjectSerializer>,
                  ObjectSerializer::class.java
              ),
              null
          )
          val scopeProvider = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<CoroutineScopeProvider>() {}.type) as JVMTypeToken<CoroutineScopeProvider>,
                  CoroutineScopeProvider::class.java
              ),
              null
          )
          val schedulerProvider = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<SchedulerProvider>() {}.type) as JVMTypeToken<SchedulerProvider>,
                  SchedulerProvider::class.java
              ),
              null
          ) as SchedulerProvider
          // The serializer and scope provider come back untyped from the lookups and are cast
          // here, when they are passed to the constructor.
          YandexAuthViewModel(serializer as ObjectSerializer, scopeProvider as CoroutineScopeProvider, schedulerProvider)
        }
    )

    // The view model singleton is also exposed as LoginStateHolder and AuthEventSink.
    builder.addBinding(
        null,
        null,
        Provider(
            builder.contextType,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<LoginStateHolder>() {}.type) as JVMTypeToken<LoginStateHolder>,
                LoginStateHolder::class.java
            )
        ) {
          // Returns the view model singleton cast to LoginStateHolder; if the view model did not
          // implement that interface, the cast would throw on resolution.
          direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<YandexAuthViewModel>() {}.type) as JVMTypeToken<YandexAuthViewModel>,
                  YandexAuthViewModel::class.java
              ),
              null
          ) as LoginStateHolder
        }
    )

    // Same pattern as the binding above: AuthEventSink requests get the shared view model, not a
    // new sink.
    builder.addBinding(
        null,
        null,
        Provider(
            builder.contextType,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<AuthEventSink>() {}.type) as JVMTypeToken<AuthEventSink>,
                AuthEventSink::class.java
            )
        ) {
          direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<YandexAuthViewModel>() {}.type) as JVMTypeToken<YandexAuthViewModel>,
                  YandexAuthViewModel::class.java
              ),
              null
          ) as AuthEventSink
        }
    )

    // A Factory takes a YandexDependency argument per call and yields a YandexLoginFactory,
    // building a new helper each time it is asked.
    builder.addBinding(
        null,
        null,
        Factory(
            builder.contextType,
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<YandexDependency>() {}.type) as JVMTypeToken<YandexDependency>,
                YandexDependency::class.java
            ),
            ClassTypeKey(
                TypeTokens.fromType(object : TypeCapture<YandexLoginFactory>() {}.type) as JVMTypeToken<YandexLoginFactory>,
                YandexLoginFactory::class.java
            )
        ) {
          val sdk = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<YandexAuthSdk>() {}.type) as JVMTypeToken<YandexAuthSdk>,
                  YandexAuthSdk::class.java
              ),
              null
          ) as YandexAuthSdk
          // This resolves through the AuthEventSink binding to the view model singleton, so login
          // events reach the same object that holds login state.
          val eventSink = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<AuthEventSink>() {}.type) as JVMTypeToken<AuthEventSink>,
                  AuthEventSink::class.java
              ),
              null
          ) as AuthEventSink
          val settings = direct().instance(
              ClassTypeKey(
                  TypeTokens.fromType(object : TypeCapture<YandexSsoSettings>() {}.type) as JVMTypeToken<YandexSsoSettings>,
                  YandexSsoSettings::class.java
              ),
              null
          ) as YandexSsoSettings
          // The activity result registry and lifecycle owner come from the factory argument, so
          // each helper is tied to whoever supplied that YandexDependency, while the SDK, sink and
          // settings come from the container.
          YandexLoginHelper(
              sdk,
              eventSink,
              settings,
              it.activityResultRegistry,
              it.lifecycleOwner
          )
        }
    )
  }
}

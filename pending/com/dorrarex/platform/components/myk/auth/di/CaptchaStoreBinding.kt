/*
 * Builds a CaptchaStore for given CaptchaArgs, wiring CaptchaStoreImpl with a store factory, an
 * interactor, the arguments themselves, a factory for executors and the auth component provider.
 * Unlike the sibling bindings, its type keys come from named token classes rather than inline
 * anonymous ObjectSerializer subclasses. The executor factory's CaptchaArgs-to-CaptchaExecutor key
 * pair matches the types CaptchaExecutorBinding takes and returns, so the store receives a way to
 * make executors instead of one fixed executor.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.CaptchaArgs
import app.core.CaptchaInteractor
import app.core.CaptchaStore
import app.core.ClassTypeKey
import app.core.ResolvedType
import app.core.StoreFactory
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaStoreImpl
import app.core.container
import app.core.provider
import app.core.get

/** Factory binding that builds a captcha store for the given arguments. */
internal object CaptchaStoreBinding :
    Function2<BindingContext, CaptchaArgs, CaptchaStore> {
    /**
     * Each call builds a new store around its own arguments; the given it reaches the store
     * directly as the third constructor argument.
     */
    override fun invoke(
        bindFactory: BindingContext,
        it: CaptchaArgs,
    ): CaptchaStore {
        // Each key's type is the one in its cast, not one read from the token's name:
        // CaptchaFactoryAuthToken is cast to ResolvedType<StoreFactory>, and
        // CaptchaFactoryStateToken to ResolvedType<AuthComponentProvider>.
        return CaptchaStoreImpl(
            bindFactory.container.get(
                ClassTypeKey(
                    TypeTokens.fromType(CaptchaFactoryAuthToken().type) as ResolvedType<StoreFactory>,
                    StoreFactory::class.java
                ),
                null
            ) as StoreFactory,
            bindFactory.container.get(
                ClassTypeKey(
                    TypeTokens.fromType(CaptchaFactoryNetToken().type) as ResolvedType<CaptchaInteractor>,
                    CaptchaInteractor::class.java
                ),
                null
            ) as CaptchaInteractor,
            it,
            // Executor factory taking the captcha arguments
            bindFactory.provider(
                ClassTypeKey(
                    TypeTokens.fromType(CaptchaFactoryArgsToken().type) as ResolvedType<CaptchaArgs>,
                    CaptchaArgs::class.java
                ),
                ClassTypeKey(
                    TypeTokens.fromType(CaptchaFactoryConfigToken().type) as ResolvedType<CaptchaExecutor>,
                    CaptchaExecutor::class.java
                ),
                null,
            ),
            bindFactory.container.get(
                ClassTypeKey(
                    TypeTokens.fromType(CaptchaFactoryStateToken().type) as ResolvedType<AuthComponentProvider>,
                    AuthComponentProvider::class.java
                ),
                null
            ) as AuthComponentProvider
        )
    }
}

/*
 * Gives the component application the Application from the owner's context provider, casting it to
 * ContextProviderImpl, which throws ClassCastException otherwise.
 */
package com.dorrarex.petka.domain.initialization

import android.app.Application
import com.torvodor.data.application.ContextProviderImpl

internal class ComponentApplicationProvider(
    private val owner: AppInitializationInteractor,
) : () -> Application {
    override fun invoke(): Application =
        (owner.contextProvider as ContextProviderImpl).application
}

/*
 * Feeds activation codes from the MyK repository into license activation. On construction it
 * starts collecting the repository's state flow in the configured scope. Each code goes to the
 * signed-binding interactor. An ActivationUrlResult triggers activate with the returned signed
 * binding, while error results and failures are only logged. activate and simulate forward to the
 * licensing interactor and yield null when none was supplied.
 */
package com.dorrarex.platform.components.myk.core.domain.licenseinterop

import app.core.ActivationUrlResult
import app.core.ComponentsMykCoreConfiguration
import app.core.ContactItem
import app.core.ErrorResult2
import app.core.LicenseActivationInteractor
import app.core.Logger2
import app.core.MarkerInterface4
import app.core.MykLicenseInteropInteractor
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl as LicenseRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.signedbinding.MykSignedBindingInteractorImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MykLicenseInteropInteractorImpl(
  private val licensingInteractor: LicenseActivationInteractor?,
  repository: MarkerInterface4,
  private val mykSignedBindingInteractor: ContactItem,
  configuration: ComponentsMykCoreConfiguration
) : MykLicenseInteropInteractor {

    /**
     * Collection starts as soon as the object is built and lasts as long as
     * configuration.coroutineScope. Codes are handled one after another, in emission order.
     */
    init {
        Logger2.info("[Myk.Core]", "MykLicenseInteropInteractorImpl::init")

        (repository as LicenseRepositoryImpl).stateFlow
            .onEach { activationCode ->

                val result = (mykSignedBindingInteractor as MykSignedBindingInteractorImpl)
                    .requestUserLicenseSignedBinding(activationCode.value)
                // Failures are logged through onFailure instead of being thrown, so later codes
                // are still processed.
                result
                    .onSuccess { response ->
                        when (response) {
                            is ErrorResult2 -> Logger2.info(
                                "[Myk.Core]",
                                "ActivateCodeFromPortal internal error: $response"
                            )

                            is ActivationUrlResult -> {
                                Logger2.info(
                                    "[Myk.Core]",
                                    "ActivateCodeFromPortal starting to activate"
                                )

                                // Reuses the emitted code, passes no present key, and supplies the
                                // signed binding as urlCode.
                                activate(
                                    activationCode.value,
                                    null,
                                    urlCode = response.signedBinding
                                )
                            }
                        }
                    }
                    .onFailure { cause ->
                        Logger2.info(
                            "[Myk.Core]",
                            "ActivateCodeFromPortal runtime error: ${cause.message}"
                        )
                    }

            }.launchIn(configuration.coroutineScope)

    }

    /**
     * A null licensingInteractor casts to null, so the safe call returns null without activating
     * anything.
     */
    override suspend fun activate(activationCode: String, presentKey: String?, urlCode: String) =
        (licensingInteractor as LicenseActivationInteractorImpl?)?.activate(activationCode, presentKey, urlCode = urlCode)

    /**
     * Same forwarding as activate, with presentKey passed by name and no urlCode.
     */
    override suspend fun simulate(activationCode: String, presentKey: String?) =
        (licensingInteractor as LicenseActivationInteractorImpl?)?.simulate(activationCode, presentKey = presentKey)

}

/*
 * Runs the automatic sign-in flow. It waits for app components, signs in with registration data or
 * a QR token, and then turns the outcome into an error dialog, sign-in navigation or a license
 * lookup. StartLogin, RetryClicked and AgreementsResult each launch login() in the holder's scope,
 * and the other intents only dispatch navigation labels. On success, login() hands over to
 * goToLicensesOrFinish(), which records the sign-in in the wizard state holder before any license
 * request. Every result leaves the executor as a dispatched message such as ProgressChanged,
 * ShowErrorDialog or FinishWizard.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.auth.MykAuthInteractor
import app.core.AgreementRepository
import app.core.AgreementsClicked
import app.core.AgreementsResult
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.AutoLoginAction
import app.core.AutoLoginIntent
import app.core.AutoLoginTag
import app.core.BackClicked
import app.core.CertificateError
import app.core.CloseAutoLogin
import app.core.CommercialLicenseInfoError
import app.core.ContinueClicked
import app.core.ExecutorHolder
import app.core.FinishWizard
import app.core.LicenseInfoSuccess
import app.core.LicenseResult
import app.core.Logger2
import app.core.LoginResult
import app.core.LoginSuccess
import app.core.NoInternetConnection
import app.core.OpenLicenses
import app.core.OpenSignIn
import app.core.ProgressChanged
import app.core.QrToken
import app.core.RetryClicked
import app.core.RssAutoLoginType
import app.core.ServerError
import app.core.ShowAgreements
import app.core.ShowDialog
import app.core.ShowErrorDialog
import app.core.SkipClicked
import app.core.StartLogin
import app.core.StateHolder
import app.core.launchCoroutine
import app.core.toAutologinType
import app.core.VpnConfirmExit
import app.core.AutoLoginArgs as AutoLoginTypeArgs
import app.core.LicenseSource as CommercialLicenseInteractor
import app.core.WizardAnalyticsInteractor as MyKAnalyticsInteractor
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogTypeUnknown as MykAuthErrorDialogType
import kotlinx.coroutines.flow.first

/**
 * args is a fixed constructor value, so every retry uses the same login type, flags and license
 * filter.
 */
class AutoLoginExecutor(
	private val mykAgreementInteractor: AgreementRepository,
	private val applicationInitializationInteractor: AppInitializationInteractor,
	private val mykLicenseInteractor: CommercialLicenseInteractor,
	private val mykConnectionInteractor: AuthComponentProvider,
	private val mykWizardAnalyticsInteractor: MyKAnalyticsInteractor,
	private val mykWizardStateHolder: StateHolder,
	private val args: AutoLoginTypeArgs,
) : ExecutorHolder<AutoLoginIntent, AutoLoginAction>() {

	override fun executeAction(action: AutoLoginAction) {
		Logger2.log(AutoLoginTag, "executeAction() action = ${action}")
		when (action) {
			StartLogin -> {
				scope.launchCoroutine { login() }
			}
		}
	}

	override fun executeIntent(intent: AutoLoginIntent) {
		Logger2.log(AutoLoginTag, "executeIntent() intent = ${intent}")

		when (intent) {
			// The exit confirmation is shown only when both args flags are true; in every other
			// case the screen closes and passes the VPN disclaimer flag on.
			BackClicked -> if (args.showExitConfirmOnInitialScreens && args.showVpnDisclaimer) dispatch(ShowDialog(VpnConfirmExit))
			else {
				args.type.toAutologinType()

				dispatch(CloseAutoLogin(args.showVpnDisclaimer))
			}

			AgreementsClicked -> {
				dispatch(ShowAgreements(AgreementPurpose.Both))
			}

			RetryClicked -> {
				scope.launchCoroutine { login() }
			}

			is ContinueClicked -> {
				// The connection state is read at click time: with a connection the screen closes,
				// and without one the flow goes to manual sign-in.
				if (mykConnectionInteractor.isConnected()) {
					dispatch(CloseAutoLogin(args.showVpnDisclaimer))
				} else {
					dispatch(OpenSignIn(args.showVpnDisclaimer))
				}
			}

			SkipClicked -> dispatch(CloseAutoLogin(args.showVpnDisclaimer))

			is AgreementsResult -> {
				// Coming back from the agreements screen runs the whole login again, including the
				// wait for components.
				scope.launchCoroutine { login() }
			}
		}
	}

	private suspend fun login() {
		Logger2.log(AutoLoginTag, "login()")

		args.type.toAutologinType()

		// Waits until the application components are ready
		applicationInitializationInteractor.componentsReady.first { it }

		// This progress is cleared right after the sign-in call returns, so any error dialog is
		// dispatched after the progress indicator is gone.
		dispatch(ProgressChanged(ConnectingToMyk))

		// Both supported types call through the connection interactor cast to MykAuthInteractor.
		// Any other login type throws IllegalStateException through error().
		val operation = when (val loginType = args.type) {
			is RssAutoLoginType -> {
				(mykConnectionInteractor as MykAuthInteractor).signInByRegistrationData(loginType.registrationData)
			}

			is QrToken -> {
				val authParams = AuthParams(loginType.qrCodeToken)
				(mykConnectionInteractor as MykAuthInteractor).signInByQrToken(authParams)
			}
			else -> error("Not supported yet")
		}

		dispatch(ProgressChanged(null))

		// A failed call is shown as lost connectivity. A returned result other than LoginSuccess
		// is first tracked as an auto sign-in error in both analytics calls, and then the dialog
		// is chosen.
		operation
			.onFailure {
				dispatch(ShowErrorDialog(NoConnection))
			}
			.onSuccess { loginResult: LoginResult ->
				if (loginResult != LoginSuccess) {
					mykWizardAnalyticsInteractor.trackAuthError(MykWizardAnalyticsInteractor.MykAuthErrorType.AutoLoginSignIn)
					mykWizardAnalyticsInteractor.sender.value.autoSignInError()
				}

				when (loginResult) {
					LoginSuccess -> {
						args.type.toAutologinType()

						mykWizardAnalyticsInteractor.sender.value.autoSignInDone()
						goToLicensesOrFinish()
					}

					CertificateError -> {
						dispatch(ShowErrorDialog(BadCertificate))
					}

					NoInternetConnection -> {
						dispatch(ShowErrorDialog(NoConnection))
					}

					is ServerError -> {
						// A server error shows its code, for example code 500 becomes
						// MykAuthErrorDialogType(500, false).
						dispatch(
							ShowErrorDialog(
								MykAuthErrorDialogType(
									loginResult.code, false
								)
							)
						)
					}

					else -> {
						// Any other result reopens the dialog for the current login type.
						dispatch(ShowDialog(args.type))
					}
				}
			}
	}

	private suspend fun goToLicensesOrFinish() {
		Logger2.log(AutoLoginTag, "goToLicensesOrFinish()")

		// The sign-in is recorded before licenses are checked, so it still counts when the license
		// lookup fails.
		mykWizardStateHolder.onSignedIn()

		// Without single-license activation, the wizard ends at once and no license query is made.
		if (!args.isSingleLicenseActivation) {
			dispatch(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
			return
		}

		dispatch(ProgressChanged(RequestingLicense))

		val result = mykLicenseInteractor.requestCommercialLicenses(args.licenseFilter)

		dispatch(ProgressChanged(null))

		// A failure, a CommercialLicenseInfoError and an empty license list all finish as
		// SignedInNoLicenses; only a non-empty list dispatches OpenLicenses.
		result.onFailure {
			dispatch(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
		}.onSuccess { licenseInfo: LicenseResult ->
			when (licenseInfo) {
				is CommercialLicenseInfoError -> {
					dispatch(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
				}

				is LicenseInfoSuccess -> {
					if (licenseInfo.licenseInfo.isNotEmpty()) {
						dispatch(OpenLicenses)
					} else {
						dispatch(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
					}
				}
			}
		}
	}
}

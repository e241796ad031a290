/*
 * Runs the SSO sign-up screen's logic as an MVIKotlin coroutine executor. Actions and intents come
 * in; region data goes out as messages, and navigation, dialogs and results go out as labels. The
 * init action may start a region fetch, which afterwards keeps mirroring the wizard's shared
 * selected region. A sign-up click runs a fixed sequence: show the creating dialog, accept
 * agreements, create the account with the UIS token, sign in, show a timed dialog, then finish the
 * wizard. Each failure along that sequence ends in a SignUpError label.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signup.ui

import app.core.AuthSuccess
import app.core.BackClicked
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.core.DialogState
import app.core.InitAction
import app.core.LoadingDialog
import app.core.Logger
import app.core.LoggingTags
import app.core.MykAgreementInteractor
import app.core.MykConnectionInteractor
import app.core.MykRegionInteractor
import app.core.MykRegionMapper
import app.core.MykToken
import app.core.MykWizardAnalyticsInteractor
import app.core.MykWizardStateHolder
import app.core.NavigateBack
import app.core.ProviderSelectionArgs
import app.core.Region2 as Region
import app.core.RegionLoading
import app.core.RegionsRequestFailed as RegionsEmpty
import app.core.RegionsRequestSucceeded as RegionsLoaded
import app.core.SelectRegionClicked
import app.core.SelectRegionNav
import app.core.SetSelectedRegion2
import app.core.SignUpAction
import app.core.SignUpClickedEvent
import app.core.SignUpCompleted
import app.core.SignUpError
import app.core.SignUpIntent
import app.core.SignUpLabel
import app.core.SignUpMessage
import app.core.SignUpState
import app.core.defaultAuthExtras
import app.core.signIn
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CreatingMyk
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MykSsoSignUpExecutor(
	private val mykConnectionInteractor: MykConnectionInteractor,
	private val mykAgreementInteractor: MykAgreementInteractor,
	private val mykRegionInteractor: MykRegionInteractor,
	private val mykWizardStateHolder: MykWizardStateHolder,
	private val mapper: MykRegionMapper,
	private val mykWizardAnalyticsInteractor: MykWizardAnalyticsInteractor,
	private val args: ProviderSelectionArgs,
) : CoroutineExecutor<SignUpIntent, SignUpAction, SignUpState, SignUpMessage, SignUpLabel>() {

	override fun executeAction(action: SignUpAction) {
		Logger.debug(LoggingTags.SSO_SIGN_UP, "executeAction() action = $action")
		when (action) {
			is InitAction -> {
				// With a preselected region, no fetch or wizard-state collection starts, so the
				// selection is never updated from here.
				if (!action.hasPreselectedRegion) {
					scope.launch { proceedFetchRegions() }
				}
			}
		}
	}

	override fun executeIntent(intent: SignUpIntent) {
		Logger.debug(LoggingTags.SSO_SIGN_UP, "executeIntent() intent = $intent")
		when {
			// Plain intents are matched by equality, while SignUpClickedEvent is matched by type
			// because it carries the region and news choice.
			intent == BackClicked -> {
				publish(NavigateBack)
			}

			intent == SelectRegionClicked -> {
				publish(SelectRegionNav)
			}

			intent is SignUpClickedEvent -> {
				scope.launch {
					// The creating dialog goes up before the agreement call, so it covers both
					// network steps.
					publish(DialogState(state = CreatingMyk))
					mykAgreementInteractor.acceptAgreements()
					proceedSignUp(
						ability = MykToken(uisToken = args.uisToken),
						region = intent.region,
						receiveNews = intent.receiveNews,
					)
					// Runs after every return from proceedSignUp, so the creating dialog also
					// closes on the failure paths.
					publish(DialogState(state = null))
				}
			}
		}
	}

	private suspend fun proceedFetchRegions() {
		// Loading is cleared before the result is inspected, so the spinner stops on failure too.
		this.dispatch(RegionLoading(isLoading = true))
		val result = this.mykRegionInteractor.requestAvailableRegions()
		this.dispatch(RegionLoading(isLoading = false))

		// A failed request returns here, so the collection below never starts and later wizard
		// region changes are not mirrored.
		val regionList = result.getOrNull() ?: return
		when (regionList) {
			is RegionsEmpty -> Unit
			is RegionsLoaded -> {
				// Raw regions are first mapped to items, then matched; a null match leaves the
				// current selection untouched.
				val firstRegion = this.mapper.findMatchingRegion(
					this.mapper.buildRegionItems(
						regionList.availableRegions
					),
				)
				firstRegion?.let { this.dispatch(SetSelectedRegion2(region = it)) }
			}
		}

		// Keeps the selected region in sync with the wizard state; never returns.
		this.mykWizardStateHolder.selectedRegion.collect { selectedRegion ->
			selectedRegion?.let { region ->
				this@MykSsoSignUpExecutor.dispatch(SetSelectedRegion2(region = region))
			}
		}
	}

	private suspend fun proceedSignUp(
		ability: MykToken,
		region: Region,
		receiveNews: Boolean,
	) {
		Logger.debug(LoggingTags.SSO_SIGN_UP, "proceedSignUp() region = $region, receiveNews=$receiveNews")

		// Starts from the default extras and overrides country and locale from the chosen region,
		// the news opt-in from the intent, and marks terms and region as done.
		val extras =
			defaultAuthExtras().copy(
				countryCode = region.countryCode,
				locale = region.locale,
				isReceiveNews = receiveNews,
				isTermsAccepted = true,
				isRegionSelected = true,
			)

		val result = this.mykConnectionInteractor.createAccountWithUisToken(token = ability, wizardExtras = extras)

		// A failed call is tracked and reported as SignUpError.
		if (result.isFailure) {
			mykWizardAnalyticsInteractor.trackError(MykAuthErrorType.SsoSignUp)
			publish(SignUpError)
			return
		}

		// Only reached on success, so this is the created-account value.
		val createdAccountResult = result.getOrNull()

		// Any value other than AuthSuccess, including null, is tracked and reported like a failed
		// call.
		when (createdAccountResult) {
			AuthSuccess -> {
				// Sign-in reuses the same UIS token that created the account.
				val signInResult = this.mykConnectionInteractor.signIn(ability = ability)

				// A failed sign-in is reported as SignUpError.
				if (signInResult.isFailure) {
					publish(SignUpError)
					return
				}

				val signInState = signInResult.getOrNull()

				when (signInState) {
					AuthSuccess -> {

						// Shows the success dialog briefly before finishing the wizard.
						publish(DialogState(state = LoadingDialog(allowHide = true)))
						// The wait is 2,000 ms, and delay is cancellable. If the scope is
						// cancelled here, finish and SignUpCompleted never run.
						delay(2_000)
						publish(DialogState(state = null))

						// The wizard is finished before SignUpCompleted is published, so listeners
						// see the completed wizard state.
						this.mykWizardStateHolder.finish()

						publish(SignUpCompleted)
					}
					else -> {
						// Non-success sign-in states publish SignUpError without an analytics
						// error event.
						publish(SignUpError)
					}
				}
			}
			else -> {
				mykWizardAnalyticsInteractor.trackError(MykAuthErrorType.SsoSignUp)
				publish(SignUpError)
			}
		}
	}
}

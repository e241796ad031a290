/*
 * Loads the commercial licenses that match the requested filter and turns each one into an entry
 * for the license list. The executor is put into the RequestingLicenses loading state, then the
 * license source is queried, and an error result or a failed request collapses to an empty list. A
 * license whose type is not None becomes a LicenseItem with a localized title, the license-ok icon
 * and an expiry line, while a None license becomes a PlainLicenseItem. Loading is then cleared,
 * and the outcome is either a help or empty state, or the list of cards followed by a forwarded
 * ReloadAction.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.myk.core.domain.models.LicenseTier
import java.text.SimpleDateFormat
import java.util.Date
import app.core.CommercialLicenseInfoError
import app.core.LicenseInfoSuccess
import app.core.LicenseItem
import app.core.LicensesList
import app.core.LoadingChanged
import app.core.MykLicensesAction
import app.core.PlainLicenseItem
import app.core.ReloadAction
import app.core.RequestCommercialLicenses
import app.core.ShowEmptyState
import app.core.ShowHelpState
import app.core.Title
import kotlinx.coroutines.CoroutineScope

internal class ExecuteActionAction(
    private val executor: MykLicensesExecutor,
    private val action: MykLicensesAction,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is switched on before the request, so progress shows while
        // requestCommercialLicenses suspends; it goes back to None only after every card has been
        // built.
        executor.updateState(
            LoadingChanged(
                loading = MykLicensesComponent.Loading.RequestingLicenses,
            )
        )

        // The cast throws if the action is not RequestCommercialLicenses, so this class must only
        // be built for that action.
        val filter = (action as RequestCommercialLicenses).licenseFilter
        // An error result becomes a thrown IllegalStateException, which mapCatching catches as a
        // failure; like a failed request, it reaches onFailure and yields an empty list, so an
        // error looks the same as having no licenses.
        val cards = executor.licenseSource.requestCommercialLicenses(filter)
            .mapCatching { result ->
                when (result) {
                    is LicenseInfoSuccess -> result.licenses
                    is CommercialLicenseInfoError ->
                        error("requestCommercialLicenses error, resultCode=${result.resultCode}")
                }
            }
            .fold(
                onSuccess = { licenses ->
                    licenses.map { licenseInfo ->
                        if (LicenseType.None != licenseInfo.licenseType) {
                            // The context is used only to resolve the string resources for the
                            // title and the expiry text.
                            val context = executor.mykLicenseCardInteractor.context

                            // Title and icon are chosen together as one pair; the second branch
                            // pairs the raw activation code with -1 as the icon.
                            val (title, icon) = when {
                                // The card header shows the application tier name,
                                // if no matching tier is assigned,
                                // the name of the license type is shown
                                LicenseType.None != licenseInfo.licenseType -> {
                                    // The unified application id is matched against the
                                    // LicenseTier entries by id; missing unified info or an
                                    // unknown id leaves appTier null.
                                    val appTier = licenseInfo.unifiedApplicationLicenseInfo?.let { unifiedApp ->
                                        LicenseTier.entries.find { it.id == unifiedApp.id }
                                    }

                                    context.getString(
                                        when {
                                            // Only Standard, Plus and Premium tiers get a
                                            // tier-specific name here, so an id matching TierPlus
                                            // gives the tier_plus name; any other tier, or a null
                                            // appTier, falls through to the SaaS and license-type
                                            // naming.
                                            appTier != null &&
                                                    (appTier == LicenseTier.TierStandard
                                                            || appTier == LicenseTier.TierPlus
                                                            || appTier == LicenseTier.TierPremium) ->
                                                when (appTier) {
                                                    // This when is an expression over the enum with no
                                                    // else branch, so a new LicenseTier entry needs a
                                                    // branch here for the code to compile.
                                                    LicenseTier.TierFree,
                                                    LicenseTier.TierBasic ->
                                                        R.string.platform__myk__auth__activation__activation__tier_free_license_name
                                                    LicenseTier.TierStandard ->
                                                        R.string.platform__myk__auth__activation__activation__tier_standard_license_name
                                                    LicenseTier.TierPlus ->
                                                        R.string.platform__myk__auth__activation__activation__tier_plus_license_name
                                                    LicenseTier.TierPremium ->
                                                        R.string.platform__myk__auth__activation__activation__tier_premium_license_name
                                                    LicenseTier.TierKav,
                                                    LicenseTier.TierKscFree,
                                                    LicenseTier.TierKscPersonal,
                                                    LicenseTier.TierKscFamily,
                                                    LicenseTier.TierKis,
                                                    LicenseTier.TierKts ->
                                                        R.string.platform__myk__auth__activation__activation__tier_other_license_name
                                                    LicenseTier.TierKsos ->
                                                        R.string.platform__myk__auth__activation__activation__ksos_tier_license_name
                                                }

                                            else -> {
                                                // The SaaS tier takes precedence over the license
                                                // type: a Family SaaS tier gives the saas_family
                                                // name even for a Subscription license.
                                                when (licenseInfo.saasInfo?.tier) {
                                                    SaasTier.Personal -> R.string.platform__myk__auth__activation__activation__saas_personal_license_name
                                                    SaasTier.Family -> R.string.platform__myk__auth__activation__activation__saas_family_license_name
                                                    else -> when (licenseInfo.licenseType) {
                                                        // With no Personal or Family SaaS tier, the name
                                                        // follows the license type, and any type not listed
                                                        // falls back to the free license name.
                                                        LicenseType.Commercial ->
                                                            R.string.platform__myk__auth__activation__activation__commercial_license_name

                                                        LicenseType.Subscription,
                                                        LicenseType.SubscriptionLimit ->
                                                            R.string.platform__myk__auth__activation__activation__subscription_license_name

                                                        LicenseType.Beta ->
                                                            R.string.platform__myk__auth__activation__activation__beta_license_name

                                                        LicenseType.Trial ->
                                                            R.string.platform__myk__auth__activation__activation__trial_license_name

                                                        else ->
                                                            R.string.platform__myk__auth__activation__activation__free_license_name
                                                    }
                                                }
                                            }
                                        }
                                    ) to R.drawable.platform__myk__auth__activation__ic_license_ok
                                }

                                else -> (licenseInfo.activationCode to -1)
                            }

                            val description = if (LicenseType.None == licenseInfo.licenseType) {
                                ""
                            } else {
                                // A new SimpleDateFormat is built for each license and uses the
                                // default locale and time zone; the pattern joins a two-digit day,
                                // a two-digit month and a four-digit year with dots.
                                val dfm = SimpleDateFormat("dd.MM.yyyy")
                                // expirationTime is converted to epoch milliseconds for
                                // java.util.Date, and the date is formatted even on the unlimited
                                // path, where it is not shown.
                                val date = dfm.format(Date(licenseInfo.expirationTime.toEpochMillis()))

                                // Only Subscription and SubscriptionLimit can show the unlimited
                                // text; every other type, including Trial and Commercial, shows
                                // the limited license text with the date.
                                when (licenseInfo.licenseType) {
                                    LicenseType.Subscription,
                                    LicenseType.SubscriptionLimit -> {
                                        // An expiry of Long.MAX_VALUE milliseconds selects the
                                        // unlimited subscription text with no date; any other
                                        // value shows the limited subscription text with the
                                        // formatted date.
                                        if (licenseInfo.expirationTime.toEpochMillis() != Long.MAX_VALUE) {
                                            context.getString(
                                                R.string.platform__myk__auth__activation__activation__limited_subscription,
                                                date
                                            )
                                        } else {
                                            context.getString(
                                                R.string.platform__myk__auth__activation__activation__unlimited_subscription
                                            )
                                        }
                                    }

                                    else -> context.getString(
                                        R.string.platform__myk__auth__activation__activation__limited_license,
                                        date
                                    )
                                }
                            }
                            // The card carries both the display fields and the original license
                            // model.
                            LicenseItem(
                                activationCode = licenseInfo.activationCode,
                                model = licenseInfo,
                                title = Title(title),
                                expiresAt = description,
                                icon = icon
                            )
                        } else {
                            // A None license gets a plain entry with only the activation code and
                            // the model, and no title, expiry or icon.
                            PlainLicenseItem(
                                activationCode = licenseInfo.activationCode,
                                model = licenseInfo
                            )
                        }
                    }
                },
                onFailure = { emptyList() },
            )

        // Loading is reset to None before any result is published, on both the empty path and the
        // non-empty path.
        executor.updateState(LoadingChanged(MykLicensesComponent.Loading.None))

        // An empty list covers both having no licenses and a failed request; args.isHelpAvailable
        // chooses the help state over the plain empty state.
        if (cards.isEmpty()) {
            if (executor.args.isHelpAvailable) {
                executor.emit(ShowHelpState)
            } else {
                executor.emit(ShowEmptyState)
            }
        } else {
            // The cards are stored in state first, so the state already holds them when
            // ReloadAction is forwarded.
            executor.updateState(LicensesList(cards))
            executor.forward(ReloadAction)
        }
    }
}

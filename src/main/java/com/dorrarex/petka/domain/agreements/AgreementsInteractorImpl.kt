/*
 * Answers whether agreements are accepted or outdated, saves newly accepted groups, and posts or
 * cancels reminder notifications. Every query reads the stored accepted-agreements map from the
 * preferences reached by casting the injected policy to AgreementsChecker. Checks that care about
 * versions compare each stored entry with the one from the current-info repository; checks that
 * don't only look for a key. startObservingAgreementsNotification launches a collector in the
 * application scope that combines two outdated flags with the first-run-wizard flag. Each call
 * launches another collector. saveAcceptedAgreements merges current info into the stored map and
 * writes it back as JSON.
 */
package com.dorrarex.petka.domain.agreements

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.R
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl
import app.core.AgreementsChecker
import app.core.AgreementsInteractor
import app.core.AgreementsPolicy
import app.core.AppPreferences
import app.core.sharedPreferences
import app.core.NotificationsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class AgreementsInteractorImpl(
    private val applicationScope: CoroutineScope,
    private val agreementsRepository: AgreementsPolicy,
    private val notificationsInteractor: NotificationsInteractor,
    private val prefs: AppPreferences,
) : AgreementsInteractor {

    /**
     * An accepted but older version counts as changed here, unlike areRequiredAgreementsAccepted,
     * which only checks presence.
     */
    override fun areRequiredAgreementsChanged(): Boolean {
        val checker = agreementsRepository as AgreementsChecker
        val acceptedAgreements = checker.prefs.getAcceptedAgreementsMap()
        // True if any required agreement differs from its current version
        return AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements.any {
            !AgreementsChecker.isSameAgreementInfo(
                acceptedAgreements[it],
                checker.currentAgreementsInfoRepository.getAgreementInfo(it)
            )
        }
    }

    /**
     * Any stored version satisfies this check, and an empty stored map gives false.
     */
    override fun areRequiredAgreementsAccepted(): Boolean {
        val acceptedAgreements = (agreementsRepository as AgreementsChecker).prefs.getAcceptedAgreementsMap()
        return AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements.all {
            acceptedAgreements.containsKey(it)
        }
    }

    override fun startObservingAgreementsNotification() {
        applicationScope.launch {
            val checker = agreementsRepository as AgreementsChecker
            // Re-evaluated on every emission of the accepted map, so accepting a group updates the
            // notification state without another call.
            val requiredAgreementsNotAccepted: Flow<Boolean> =
                checker.prefs.acceptedAgreementsFlow.map { acceptedInfoMap ->
                    AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements.any {
                        !AgreementsChecker.isSameAgreementInfo(
                            acceptedInfoMap[it],
                            checker.currentAgreementsInfoRepository.getAgreementInfo(it)
                        )
                    }
                }
            val agreement = Agreement.INFORMATION_PROVISION
            // The same version comparison, limited to the single information-provision agreement.
            val areAgreementsWithReceivingDataNotAccepted: Flow<Boolean> =
                checker.prefs.acceptedAgreementsFlow.map { acceptedInfoMap ->
                    !AgreementsChecker.isSameAgreementInfo(
                        acceptedInfoMap[agreement],
                        checker.currentAgreementsInfoRepository.getAgreementInfo(agreement)
                    )
                }
            // Notifications are only shown once the first run wizard is completed
            combine(
                requiredAgreementsNotAccepted,
                areAgreementsWithReceivingDataNotAccepted,
                prefs.frwCompletedFlow
            ) { requiredNotAccepted, informationNotAccepted, frwCompleted ->
                if (frwCompleted) {
                    // Required agreements win: if both groups are outdated, only id 11 is posted
                    // in that emission. While the wizard is incomplete, nothing is posted or
                    // cancelled.
                    when {
                        requiredNotAccepted -> showAgreementsNotification(
                            AgreementsGroup.REQUIRED_AGREEMENTS,
                            R.string.agreements_changed_notification_title,
                            R.string.agreements_changed_notification_subtitle,
                            11
                        )
                        // Reached only when the required agreements are current, which is why
                        // posting this one also cancels id 11.
                        informationNotAccepted -> showAgreementsNotification(
                            AgreementsGroup.INFORMATION_PROVISION,
                            R.string.provision_changed_notification_title,
                            R.string.provision_changed_notification_subtitle,
                            10
                        )
                        else -> {
                            val repository = (notificationsInteractor as NotificationsInteractorImpl)
                                .notificationsRepository as NotificationsRepositoryImpl
                            // These ids must match the ones passed to showAgreementsNotification
                            // above. Both notifications are cleared here when neither group is
                            // outdated.
                            repository.notificationManager?.cancel(11)
                            repository.notificationManager?.cancel(10)
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Runs on every emission in which its group is outdated, so the same id is re-posted and
     * analytics is called again each time.
     */
    private fun showAgreementsNotification(
        group: AgreementsGroup,
        titleRes: Int,
        subtitleRes: Int,
        notificationId: Int
    ) {
        val interactor = notificationsInteractor as NotificationsInteractorImpl
        val repository = interactor.notificationsRepository as NotificationsRepositoryImpl
        val context = repository.applicationContext
        // Opens the agreements screen for the given group
        val intent = Intent(context, MainActivity::class.java)
        // Enum constants are Serializable, so the group is carried as a Serializable extra under
        // this key.
        intent.putExtra("AGREEMENTS_GROUP_TYPE", group)
        // Each notification uses its id as the request code, so each keeps its own PendingIntent
        // and group extra.
        val activity = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = context.resources.getString(titleRes)
        val subtitle = context.resources.getString(subtitleRes)
        // Auto-cancel dismisses the notification when it is tapped.
        val notification = NotificationCompat.Builder(context, "2")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(activity)
            .build()
        // The required notification is no longer current once the information one is posted.
        if (group == AgreementsGroup.INFORMATION_PROVISION) repository.notificationManager?.cancel(11)
        // With a null manager nothing is posted, yet the analytics call below still runs.
        repository.notificationManager?.notify(notificationId, notification)
        interactor.agreementsAnalyticsInteractor.onPushReacceptShown(group)
    }

    /**
     * Tests the current stored map once; observeAllowance applies the same test to each emission
     * of the flow.
     */
    override fun isAllowToUse(allowance: AgreementsAllowance): Boolean =
        AgreementsChecker.meetsAllowance(
            (agreementsRepository as AgreementsChecker).prefs.getAcceptedAgreementsMap(),
            allowance
        )

    override fun observeAllowance(allowance: AgreementsAllowance): Flow<Boolean> =
        (agreementsRepository as AgreementsChecker).prefs.acceptedAgreementsFlow
            .map { AgreementsChecker.meetsAllowance(it, allowance) }

    /**
     * Delegates through the AgreementsPolicy interface rather than reading the checker's
     * preferences directly.
     */
    override fun isAgreementChanged(agreement: Agreement): Boolean =
        agreementsRepository.isAgreementChanged(agreement)

    /**
     * A presence check, so an outdated acceptance still returns true.
     */
    override fun isAgreementAccepted(agreement: Agreement): Boolean =
        (agreementsRepository as AgreementsChecker).prefs.getAcceptedAgreementsMap().containsKey(agreement)

    /**
     * Agreements outside the group keep their stored info, and inside it only stale or missing
     * entries are replaced. For example, saving REQUIRED_AGREEMENTS with EULA current and
     * PRIVACY_POLICY stale rewrites only PRIVACY_POLICY, and a second save changes nothing.
     */
    override fun saveAcceptedAgreements(agreementsGroup: AgreementsGroup) {
        val checker = agreementsRepository as AgreementsChecker
        val alchemist = checker.prefs
        val acceptedAgreementsWithInfo = alchemist.getAcceptedAgreementsMap().toMutableMap()
        agreementsGroup.includedAgreements.forEach { agreement ->
            val acceptedAgreementInfo = acceptedAgreementsWithInfo[agreement]
            val currentAgreementInfo = checker.currentAgreementsInfoRepository.getAgreementInfo(agreement)

            val agreementInfoChanged = !AgreementsChecker.isSameAgreementInfo(
                acceptedAgreementInfo,
                currentAgreementInfo
            )

            // Skipping equal entries keeps the stored object as it is, rather than swapping in an
            // equivalent one.
            if (agreementInfoChanged) {
                acceptedAgreementsWithInfo[agreement] = currentAgreementInfo
            }
        }
        // Stores the merged map as JSON
        val editor = alchemist.preferences.sharedPreferences.edit()
        editor.putString("ACCEPTED_AGREEMENTS_INFO", alchemist.gson.toJson(acceptedAgreementsWithInfo))
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, giving no success result to check.
        editor.apply()
    }
}

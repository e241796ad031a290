/*
 * Hosts the app's Compose UI and turns launch and notification extras into MainAction values for
 * it. onCreate takes its collaborators from PetkaComponentHolder's component, then branches on
 * readyToStartUI. If it is ready, the activity builds the root component around eventChannel,
 * checks the stored version, queues the extras and renders. If it is not ready, it keeps the
 * splash screen up, waits for readiness while resumed and then recreates itself, so the next
 * onCreate takes the ready branch. Other lifecycle callbacks refresh permission state, end kTag
 * calling and start a silent data fetch, and the location dialog host launches a resolution intent
 * sender.
 */
package com.dorrarex.petka

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.AgreementsInteractor
import app.core.AnalyticsSink
import app.core.AppDataInteractor
import app.core.AppPreferences
import app.core.AuthComponentProvider
import app.core.InitializationInteractorHelper
import app.core.KtagCallingScopeManager
import app.core.MainAction
import app.core.PermissionsInteractor
import app.core.PetkaRootComponentFactory
import com.arkivanov.decompose.defaultComponentContext
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity(), app.core.LocationAccuracyDialogHost {
    lateinit var ktagsCallingInteractor: KtagCallingScopeManager
    lateinit var applicationScope: CoroutineScope
    lateinit var prefs: AppPreferences
    lateinit var appInfoInteractor: AnalyticsSink
    /**
     * Buffered, so actions sent before the root component starts collecting wait in the queue;
     * trySend fails only when the buffer is full or the channel is closed.
     */
    val eventChannel = Channel<MainAction>(Channel.BUFFERED)
    lateinit var petkaRootComponentFactory: PetkaRootComponentFactory
    lateinit var mykConnectionInteractorProvider: Provider<AuthComponentProvider>
    lateinit var initializationInteractorHelper: InitializationInteractorHelper
    lateinit var agreementsInteractor: AgreementsInteractor
    lateinit var appDataInteractor: AppDataInteractor
    lateinit var permissionsInteractor: PermissionsInteractor
    /**
     * Set only in the not-ready branch and never cleared, because that instance is replaced by
     * recreate; onNewIntent, onStart and onSaveInstanceState all check it.
     */
    var uninitialized = false
    /**
     * Read by the splash keep-on-screen condition: true from install until the delayed reset 1000
     * ms after recreate.
     */
    var isRestarting = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; RESULT_OK means the settings change went through, so
     * permission state is read again.
     */
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            permissionsInteractor.updatePermissionsState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The cast's result is unused; it throws ClassCastException if the application is of
        // another class.
        application as PetkaApplication
        // Every lateinit dependency is assigned before the readiness branch, so onPause and
        // onResume can use them in both branches.
        val component = PetkaComponentHolder.requireComponent()
        applicationScope = component.provideApplicationScope()
        petkaRootComponentFactory = component.rootComponentFactory()
        appDataInteractor = component.provideAppDataInteractor()
        permissionsInteractor = component.permissionsInteractor()
        ktagsCallingInteractor = component.ktagsCallingInteractor()
        prefs = component.providePetkaInitializationPrefs()
        mykConnectionInteractorProvider = component.myKConnectionInteractorProvider()
        agreementsInteractor = component.agreementsInteractor()
        appInfoInteractor = component.appInfoInteractor()
        initializationInteractorHelper = component.initializationInteractorHelper()

        // Reads the current value of the state flow that the not-ready branch later suspends on.
        if (initializationInteractorHelper.readyToStartUI.value) {
            val rootComponent = petkaRootComponentFactory.create(defaultComponentContext(), eventChannel)

            // Compare the stored app version with the current one and persist the current one
            appInfoInteractor.verifyVersion()

            // Extras are handled after the root component gets eventChannel. Actions wait in the
            // buffer until they are consumed. A restored instance skips extras it already handled.
            if (savedInstanceState?.getBoolean("EXTRAS_HANDLED_KEY") != true) {
                intent.extras?.let { handleIntentExtras(it) }
            }

            setContent {
                UiKitTheme {
                    rootComponent.Render(modifier = Modifier.fillMaxSize())
                }
            }
        } else {
            uninitialized = true
            isRestarting = true
            val splashScreen = installSplashScreen()
            // The splash stays visible for as long as this lambda returns true.
            splashScreen.setKeepOnScreenCondition {
                isRestarting
            }

            lifecycleScope.launch {
                // Waiting only happens while the activity is resumed; leaving RESUMED cancels the
                // block and the next resume restarts it, so recreate is always called from a
                // resumed activity.
                repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    withContext(Dispatchers.Default) {
                        // Suspends until the flow emits true, and returns at once if it already
                        // holds true.
                        initializationInteractorHelper.readyToStartUI.first { it }
                        withContext(Dispatchers.Main) {
                            // recreate must run on the main thread. The new instance's onCreate
                            // then sees readiness, and its saved flag is false, so it handles the
                            // extras of the current intent.
                            recreate()
                        }

                        // Launched in applicationScope because recreate cancels this instance's
                        // lifecycleScope; the 1000 ms delay keeps the splash up while the new
                        // instance starts.
                        applicationScope.launch {
                            delay(1000L)

                            withContext(Dispatchers.Main) {
                                isRestarting = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // No UI exists yet, so the intent is stored instead; the recreated instance reads its
        // extras in onCreate.
        if (uninitialized) {
            setIntent(intent)
        } else {
            intent.extras?.let { handleIntentExtras(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only an initialized instance has handled its launch extras.
        outState.putBoolean("EXTRAS_HANDLED_KEY", !uninitialized)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the activity only goes into the background.
        ktagsCallingInteractor.endKtagCalling()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permission changes made in system settings are picked up on
        // return.
        permissionsInteractor.updatePermissionsState()
    }

    override fun onStart() {
        super.onStart()

        // An uninitialized instance is about to be recreated, and the new instance runs its own
        // onStart.
        if (uninitialized) {
            return
        }

        lifecycleScope.launch {
            val isMykRegistered = mykConnectionInteractorProvider.get().isRegistrationCompleted()

            // All three gates must pass. For example, a registered user with isFrwCompleted set
            // but no MVP_NETWORK_REQUESTS allowance gets no fetch.
            if (isMykRegistered && prefs.isFrwCompleted) {
                val hasPermission = agreementsInteractor.isAllowToUse(
                    AgreementsAllowance.MVP_NETWORK_REQUESTS
                )
                if (hasPermission) {
                    appDataInteractor.fetchAllSilent()
                }
            }
        }
    }

    fun handleIntentExtras(extras: Bundle) {
        // Keys are checked in a fixed order (notification type, then calling, then agreements
        // group), so each bundle produces at most one action.
        if (extras.containsKey("NOTIFICATION_TYPE_KEY")) {
            // find returns null when no entry's value equals the stored int, and then nothing is
            // sent.
            val notificationType =
                NotificationType.entries.find { type ->
                    type.value == extras.getInt(
                        "NOTIFICATION_TYPE_KEY",
                        -1
                    )
                }
            val kTagId =
                extras.getLong(
                    "K_TAG_ID_KEY",
                    -1L
                )
            val petId = extras.getString("PET_ID_KEY")
            val notificationId =
                extras.getString("NOTIFICATION_ID_KEY")
            // MAC address of the kTag, if provided by the notification
            val kTagMacAddress =
                extras.getString("K_TAG_MAC_ADDRESS_KEY")

            // petId and kTagMacAddress may be null, but these three may not. For example, a bundle
            // without K_TAG_ID_KEY reads -1 and is dropped.
            if (notificationType != null && kTagId >= 0 && notificationId != null) {
                notificationType.toString()

                // The battery-low action carries no ids; every other type forwards the full
                // notification data.
                if (notificationType == NotificationType.TAG_BATTERY_LOW) {
                    // User tapped on the battery low notification
                    sendAction(MainAction.BatteryLowNotificationTapIntent)
                } else {
                    sendAction(
                        MainAction.NotificationTapIntent(
                            notificationId = notificationId,
                            kTagId = kTagId,
                            petId = petId,
                            notificationType = notificationType,
                            kTagMacAddress = kTagMacAddress
                        )
                    )
                }
            }
        } else if (extras.containsKey("KTAG_CALLING_KEY")) {
            sendAction(MainAction.CallingNotificationTapIntent)
        } else if (extras.containsKey("AGREEMENTS_GROUP_TYPE")) {
            val groupType = extras.getString("AGREEMENTS_GROUP_TYPE")
            // valueOf expects the exact name of an AgreementsGroup constant.
            if (groupType != null) {
                sendAction(
                    MainAction.AgreementsReAcceptanceNotificationTapIntent(
                        groupType = AgreementsGroup.valueOf(groupType)
                    )
                )
            }
        }
    }

    fun sendAction(action: MainAction) {
        try {
            // trySend does not suspend, and getOrThrow turns a failed send into an exception; the
            // catch swallows it, so the action is dropped.
            eventChannel.trySend(action).getOrThrow()
        } catch (ex: Exception) {
            action.toString()
            ex.toString()
        }
    }

    /**
     * Checks if location accuracy is sufficient and requests it if needed.
     */
    override fun requestLocationAccuracyIfNeeded() {
        lifecycleScope.launch {
            try {
                // The cast assumes the concrete repository. A mismatch throws
                // ClassCastException, which the catch absorbs, so no dialog is shown.
                val permissionsRepository = permissionsInteractor.permissionsRepository
                val pendingIntent = (permissionsRepository as PermissionsRepositoryImpl)
                    .getLocationResolutionIntent()

                // When getLocationResolutionIntent yields null, nothing is launched; otherwise the
                // result of the system dialog arrives in locationSettingsLauncher.
                pendingIntent?.intentSender?.let { intentSender ->
                    locationSettingsLauncher.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                }
            } catch (ignored: Throwable) {
                // Location accuracy check failed silently
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so an activity started this way goes through
         * handleIntentExtras without sending any action.
         */
        fun createIntent(context: android.content.Context): Intent = Intent(context, MainActivity::class.java)
    }
}

package com.dorrarex.petka.presentation.launch

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.InitializationInteractorHelper
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.PetkaApplication
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps the splash screen until the app is ready to start the UI, then opens the
 * main screen without animation and finishes.
 */
internal class LauncherActivity : ComponentActivity() {

    lateinit var initializationInteractorHelper: InitializationInteractorHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Fails fast when the application is not a PetkaApplication.
        application as PetkaApplication
        // Both the splash condition and the collector below cast this to
        // AppInitializationInteractor, so any other helper throws ClassCastException.
        initializationInteractorHelper = PetkaComponentHolder.requireComponent().initializationInteractorHelperProvider.get()

        // The splash screen library picks the Android 12 (S) splash or the legacy one.
        val splashController = installSplashScreen()

        // The splash stays only while readyToStartUI is false and is released once it turns true.
        splashController.setKeepOnScreenCondition {
            (initializationInteractorHelper as AppInitializationInteractor).readyToStartUI.value == false
        }

        lifecycleScope.launch {
            // Collects only while started, so the main screen is never opened from a stopped
            // activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (initializationInteractorHelper as AppInitializationInteractor).readyToStartUI.collectLatest { readyToStartUI ->
                    if (readyToStartUI) {
                        val intent =
                            Intent(this@LauncherActivity, MainActivity::class.java)
                        // Adds no-animation to the intent's flags.
                        intent.flags = intent.flags or DEFAULT_FLAGS
                        startActivity(intent)
                        // Finishing keeps this launcher off the back stack.
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_NO_ANIMATION
    }
}

/*
 * Loads the region list through the choose-region store. It checks that picking a region stores it
 * in the wizard's state holder and closes the screen.
 */
package com.dorrarex.platform.components.myk.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.CloseScreen
import app.core.RegionResolver
import app.core.RegionSelected
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegionsWizardTest {

    @Test
    fun theServersRegionsAreListedAndTheChosenOneIsKeptForSignUp() {
        val wizard = Wizard()
        val store = MykChooseRegionStoreImpl(wizard.storeFactory,
            MykChooseRegionExecutor(wizard.stateHolder, wizard.core.regions, RegionResolver(ApplicationProvider.getApplicationContext()), wizard.analytics))
        val labels = store.collectLabels()
        // Loading is already on as soon as the store exists, before any idling.
        assertTrue(store.state.loadingProgress)

        idleUntil { !store.state.loadingProgress }
        val regions = store.state.regions!!
        // first throws NoSuchElementException if the server's list has no DE entry.
        val germany = regions.first { it.countryCode == "DE" }
        assertEquals("Germany", germany.displayCountry)

        store.accept(RegionSelected(germany))
        // Kept in the same state holder that the sign-up executor is given in SignUpWizardTest.
        assertEquals(germany, wizard.stateHolder.selectedRegion.value)
        // CloseScreen is the only label emitted.
        assertEquals(listOf(CloseScreen), labels)
    }
}

/*
 * Registers which screen params types each of two navigation hosts can show. MainScreen takes the
 * full-screen destinations: about, legal, third-party code, dev, EULA, permissions and services,
 * pet creation, owner profile and contact info, settings, notifications, onboarding,
 * troubleshooting, lost-pet public profile and tag connection. MainScreenDialogsHost.Instance
 * takes the dialogs for missing settings, Bluetooth and location services, updated provisions and
 * location requests. Like the other PetkaRootNavigationRegistrarRegister objects, it is a function
 * of ScreenRegistrationScope, so it can be invoked like a lambda.
 */
package com.dorrarex.petka.presentation.petka_root.content

import app.core.KTagConnectionScreenParams
import app.core.LocationRequest2
import app.core.MainScreen
import app.core.MainScreenDialogsHost
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NecessarySettingsMissingDialogParams
import app.core.NoLocationServiceDialogComponentScreenParams
import app.core.OnboardingScreenParams
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import app.core.NoBluetoothServiceDialogComponentScreenParams as ServicesDialogParams
import app.core.SettingsScreenParams
import app.core.TroubleshootScreenParams
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreenParams as SystemBluetoothServiceDialogParams
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreenParams as SystemLocationServiceDialogParams
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams as OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreenParams
// The params' built copies go by the names the registrar uses (ServicesDialogParams is the no-Bluetooth dialog's).

internal object PetkaRootNavigationRegistrarRegister3 : (ScreenRegistrationScope) -> Unit {
  override fun invoke(it: ScreenRegistrationScope) {
    // The scope must be a ScreenRegistry2. Any other scope throws ClassCastException here, before
    // either host is registered.
    val registry = it as ScreenRegistry2
    // Nineteen types go to MainScreen. They include two distinct contact info creation params:
    // OwnerContactInfoCreationHostComponentScreenParams from owner_profile, and the aliased type
    // from main_screen.
    registry.registerNavigationHost(MainScreen, setOf(MainComponentScreenParams::class, AboutComponentScreenParams::class, LegalComponentScreenParams::class, ThirdPartyCodeComponentScreenParams::class, DevComponentScreenParams::class, EulaAgreementComponentScreenParams::class, MainScreenPermissionsAndServicesHostParams::class, PetCreationHostComponentScreenParams::class, OwnerProfileComponentScreenParams::class, OwnerContactInfoCreationHostComponentScreenParams::class, ViewOwnerContactInfoComponentScreenParams::class, SettingsScreenParams::class, NotificationCenterComponentScreenParams::class, OnboardingScreenParams::class, TroubleshootScreenParams::class, PublicProfileForLostPetMainComponentScreenParams::class, PetAlreadyFoundComponentScreenParams::class, KTagConnectionScreenParams::class, OwnerContactInfoCreationComponentScreenParams::class));
    // Seven dialog params types go to the dialogs host. Both the services dialogs imported from
    // app.core and the System ones from main_screen are registered.
    registry.registerNavigationHost(MainScreenDialogsHost.Instance, setOf(NecessarySettingsMissingDialogParams::class, ServicesDialogParams::class, NoLocationServiceDialogComponentScreenParams::class, SystemBluetoothServiceDialogParams::class, SystemLocationServiceDialogParams::class, ProvisionUpdatedComponentScreenParams::class, LocationRequest2::class));
  }
}

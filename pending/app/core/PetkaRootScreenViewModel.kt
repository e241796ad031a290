package app.core

import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import javax.inject.Provider

/** The root screen's view model: which screen the app starts on. */
class PetkaRootScreenViewModel(
    private val prefs: AppPreferences,
    val agreementsInteractor: AgreementsInteractor,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
) : ViewModelBase() {

    /**
     * The main host needs both registration and the first-run flow finished (and, when the required
     * agreements changed since they were accepted, the changed-agreements host comes first); if
     * either is missing, the first-run flow opens.
     */
    fun initialScreen(): ScreenParams =
        if (mykConnectionInteractorProvider.get().isRegistrationCompleted() && prefs.isFrwCompleted) {
            if (agreementsInteractor.areRequiredAgreementsChanged()) AgreementsUpdatedHostComponentScreenParams
            else MainHostComponentScreenParams
        } else {
            FrwRootComponentScreenParams
        }
}

package app.core;

import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor;
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffViewModel;

/**
 * Builds the lost-mode-off view model from the two providers it is given: the pets interactor and
 * the main screen's analytics.
 */
public final class DelegatingWrapper implements ViewModelFactory2 {
    public final ProviderPair delegate;

    public DelegatingWrapper(ProviderPair delegate) {
        this.delegate = delegate;
    }

    @Override
    public LostModeTurningOffViewModel create(String petId) {
        return new LostModeTurningOffViewModel((PetsInfoInteractor) delegate.firstProvider.get(), (MainScreenAnalyticsInteractor) delegate.secondProvider.get(), petId);
    }
}

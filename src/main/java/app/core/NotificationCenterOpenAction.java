/*
 * Back handler for the pet-already-found screen. Each back press opens the notification center
 * screen through that screen's navigator, passing null as the second argument.
 */
package app.core;

import com.arkivanov.essenty.backhandler.BackCallback;
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams;
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreen;

public final class NotificationCenterOpenAction extends BackCallback {
    public final PetAlreadyFoundComponentScreen view;

    public NotificationCenterOpenAction(PetAlreadyFoundComponentScreen view) {
        super();
        this.view = view;
    }

    @Override
    public final void onBack() {
        this.view.getNavigator().open(NotificationCenterComponentScreenParams.INSTANCE, null);
    }
}

/*
 * Returns the serializer from OnConfirmAction's cached serializer delegate, read through getValue
 * on each call and cast to KSerializer.
 */
package app.core;

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileViewModel$OnConfirmAction;

public final class OnConfirmActionSerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) ViewProfileViewModel$OnConfirmAction.$cachedSerializer$delegate.getValue();
    }
}

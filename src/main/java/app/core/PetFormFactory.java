/*
 * Builds a pet create-or-edit form view model from four dependency providers and a pet. The
 * constructor keeps the PetFormDependencies holder. Each createForm call asks every provider for a
 * value through javax.inject.Provider.get and passes those values, with the pet, to the view
 * model's constructor.
 */
package app.core;

import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PetCreateOrEditFormViewModelImpl;

import javax.inject.Provider;

public final class PetFormFactory {
    public final PetFormDependencies dependencies;

    public PetFormFactory(PetFormDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * The providers are pets, context, notifications and the form's analytics; another order
     * throws ClassCastException.
     */
    public final PetCreateOrEditFormViewModelImpl createForm(Pet2 pet) {
        // Each dependency field is cast to Provider before get is called. A field holding anything
        // else therefore fails with ClassCastException on this call, not when the factory is
        // built.
        return new PetCreateOrEditFormViewModelImpl(
                (PetsInfoInteractor) ((Provider) dependencies.petsInfoInteractorProvider).get(),
                (ContextProvider) ((Provider) dependencies.contextProviderProvider).get(),
                (NotificationsInteractor) ((Provider) dependencies.notificationsInteractorProvider).get(),
                (com.dorrarex.petka.domain.analytics.shared.pet_create_or_edit.PetCreateOrEditAnalytics) ((Provider) dependencies.petCreateOrEditAnalyticsProvider).get(),
                pet);
    }
}

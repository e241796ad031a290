package app.core;

import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PetCreateOrEditFormViewModelImpl;

import javax.inject.Provider;

/**
 * Builds a new form view model on every call and pulls each dependency fresh from its Provider.
 */
public final class PetFormFactory implements PetFormViewModelFactory {
    public final ProviderBundle dependencies;

    public PetFormFactory(ProviderBundle dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Bundle order must be repository, resources, dispatcher, tracker, or the casts throw
     * ClassCastException.
     */
    public final PetCreateOrEditFormViewModelImpl createForm(Pet2 pet) {
        return new PetCreateOrEditFormViewModelImpl(
                (PetFormRepository) ((Provider) dependencies.first).get(),
                (PetFormResources) ((Provider) dependencies.second).get(),
                (PetFormDispatcher) ((Provider) dependencies.third).get(),
                (PetFormTracker) ((Provider) dependencies.fourth).get(),
                pet);
    }
}

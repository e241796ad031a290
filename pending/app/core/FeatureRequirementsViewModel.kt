/*
 * Keeps the feature-requirements interactor and reports its own creation to the analytics
 * interactor during construction.
 */
package app.core

/**
 * VM для работы с featureRequirements
 */
internal class FeatureRequirementsViewModel (
    val featureRequirementsInteractor: FeatureRequirementsInteractor,
    generalAnalyticsInteractor: GeneralAnalyticsInteractor,
) : NavigationViewModel() {

    init {
        generalAnalyticsInteractor.onViewModelCreated()
    }
}

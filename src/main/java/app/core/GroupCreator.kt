package app.core

/**
 * The lost pet's public profile map's view model factory, over the providers of [dependencies]
 * (the places, the features' requirements, the user's attention, the lost pets).
 */
class GroupCreator(@JvmField val dependencies: ProviderGroup) {
    fun create() = PublicProfileMapViewModel(
        dependencies.firstProvider.get() as LocationInfoInteractor,
        dependencies.secondProvider.get() as PermissionRequirementsFactoryContract,
        dependencies.thirdProvider.get() as FeatureRequirementsInteractor,
        dependencies.fourthProvider.get() as UserAttentionInteractor,
        dependencies.fifthProvider.get() as LostModeInteractor,
    )
}

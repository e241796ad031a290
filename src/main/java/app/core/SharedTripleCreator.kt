package app.core

/**
 * The owner contact info form's view model factory (OwnerContactInfoCreateOrEditViewModelFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class SharedTripleCreator(@JvmField val dependencies: ProviderTriple)

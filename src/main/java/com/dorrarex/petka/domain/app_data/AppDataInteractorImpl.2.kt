/*
 * Loads the app's startup data in a fixed order (breeds, then tags, then pets, then owner contact
 * info) by calling other interactors and turning each of their result types into one shared result
 * type. fetchAll publishes Loading to a state flow, runs the sequence, reports any failure to
 * analytics, and then publishes the final result. fetchAllSilent runs the same sequence but does
 * not touch the state or analytics. A mutex makes concurrent sequences run one after another, and
 * fetchState turns the published result into an error flag.
 */
package com.dorrarex.petka.domain.app_data

import java.util.Objects

import app.core.AppDataInitial
import app.core.AppDataInteractor
import app.core.AppDataLoading
import app.core.AppDataNoInternet
import app.core.AppDataResult
import app.core.AppDataSuccess
import app.core.AppDataUnauthorized
import app.core.AppDataUnknownError
import app.core.AppPreferences
import app.core.BreedsNoInternet
import app.core.BreedsSuccess
import app.core.BreedsUnauthorized
import app.core.BreedsUnknownError
import app.core.GeneralAnalyticsInteractor
import app.core.KtagsInfoInteractor
import app.core.KtagsNoInternet
import app.core.KtagsSuccess
import app.core.KtagsUnauthorized
import app.core.KtagsUnknownError
import app.core.OwnerContactInfoInteractor
import app.core.OwnerContactInfoNoInternet
import app.core.OwnerContactInfoSuccess
import app.core.OwnerContactInfoUnauthorized
import app.core.OwnerContactInfoUnknownError
import app.core.PetsInfoInteractor
import app.core.PetsNoInternet
import app.core.PetsSuccess
import app.core.PetsUnauthorized
import app.core.PetsUnknownError
import app.core.TracingInteractor
import app.core.trace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AppDataInteractorImpl(
    private val applicationScope: CoroutineScope,
    prefs: AppPreferences,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val tracingInteractor: TracingInteractor,
    private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
    private val ownerContactInfoInteractor: OwnerContactInfoInteractor,
) : AppDataInteractor {

    /**
     * Held for the whole fetchAllSilent sequence, so a second caller suspends until the first
     * finishes and the two sequences never interleave their requests.
     */
    private val mutex = Mutex()

    /**
     * Single writable source for both public flows; only fetchAll writes it, and it starts at
     * AppDataInitial.
     */
    private val resultState = MutableStateFlow<AppDataResult>(AppDataInitial)

    /**
     * Read-only view, so observers can watch the result but not set it.
     */
    override val resultStateReader: StateFlow<AppDataResult> = resultState.asStateFlow()

    // Loading, success and the state before the first load are no error.
    override val fetchState: StateFlow<Boolean> = resultState
        .map { it is AppDataNoInternet || it is AppDataUnauthorized || it is AppDataUnknownError }
        .stateIn(applicationScope, SharingStarted.Eagerly, false)

    override suspend fun fetchAll(): AppDataResult {
        // Set before the mutex is taken, so observers see Loading even while this call waits
        // behind another running sequence.
        resultState.value = AppDataLoading

        val result = fetchAllSilent()

        val success = result is AppDataSuccess
        // Analytics gets the specific failure, for example AppDataNoInternet, and is never called
        // on success.
        if (!success) generalAnalyticsInteractor.trackAppDataFetchError(result)

        // For example, if pets fail with no internet, the published value becomes
        // AppDataNoInternet and fetchState turns true.
        resultState.value = result

        tracingInteractor.trace("Pets_", "AppDataInteractorImpl::fetchAll success=$success")

        return result
    }

    // Each step runs only when the previous one succeeded; the first failure is returned.
    override suspend fun fetchAllSilent(): AppDataResult = mutex.withLock {
        var result: AppDataResult = fetchBreeds()
        if (result is AppDataSuccess) result = fetchKtags()
        if (result is AppDataSuccess) result = fetchPets()
        if (result is AppDataSuccess) result = fetchOwnerInfo()

        Objects.toString(result)

        result
    }

    /**
     * Each of the four step helpers maps its interactor's unauthorized, no-internet and
     * unknown-error results to the matching AppData variant, and traces before returning
     * AppDataSuccess.
     */
    private suspend fun fetchBreeds(): AppDataResult = petsInfoInteractor.fetchBreeds()
        .let { fetchBreedsResult ->
            Objects.toString(fetchBreedsResult)
            // Used as an expression with no else branch, so the when must cover every result
            // variant; a new variant will not compile until it is mapped here.
            when (fetchBreedsResult) {
                is BreedsUnauthorized -> AppDataUnauthorized
                is BreedsNoInternet -> AppDataNoInternet
                is BreedsUnknownError -> AppDataUnknownError
                is BreedsSuccess -> {
                    tracingInteractor.trace("Pets_", "AppDataInteractorImpl::fetchBreeds got breeds")
                    AppDataSuccess
                }
            }
        }

    /**
     * Runs only after breeds succeed.
     */
    private suspend fun fetchKtags(): AppDataResult = ktagsInfoInteractor.fetchKtags()
        .let { fetchKtagsResult ->
            Objects.toString(fetchKtagsResult)
            when (fetchKtagsResult) {
                is KtagsUnauthorized -> AppDataUnauthorized
                is KtagsNoInternet -> AppDataNoInternet
                is KtagsUnknownError -> AppDataUnknownError
                is KtagsSuccess -> {
                    tracingInteractor.trace("Pets_", "AppDataInteractorImpl::fetchKtags got ktags")
                    AppDataSuccess
                }
            }
        }

    /**
     * Runs only after breeds and tags succeed.
     */
    private suspend fun fetchPets(): AppDataResult = petsInfoInteractor.fetchPets()
        .let { fetchPetsResult ->
            Objects.toString(fetchPetsResult)
            when (fetchPetsResult) {
                is PetsUnauthorized -> AppDataUnauthorized
                is PetsNoInternet -> AppDataNoInternet
                is PetsUnknownError -> AppDataUnknownError
                is PetsSuccess -> {
                    tracingInteractor.trace("Pets_", "AppDataInteractorImpl::fetchPets got pets")
                    AppDataSuccess
                }
            }
        }

    /**
     * Last step; it runs only when all earlier steps succeed, and it refreshes the owner contact
     * info rather than fetching it.
     */
    private suspend fun fetchOwnerInfo(): AppDataResult = ownerContactInfoInteractor.refreshOwnerContactInfo()
        .let { fetchOwnerInfoResult ->
            Objects.toString(fetchOwnerInfoResult)
            when (fetchOwnerInfoResult) {
                // The three failures are matched by equality, while success is matched by type
                // check.
                OwnerContactInfoUnauthorized -> AppDataUnauthorized
                OwnerContactInfoNoInternet -> AppDataNoInternet
                OwnerContactInfoUnknownError -> AppDataUnknownError
                is OwnerContactInfoSuccess -> {
                    // Traced under the "Owner_" tag, unlike the other steps, which use "Pets_".
                    tracingInteractor.trace("Owner_", "AppDataInteractorImpl::fetchOwnerInfo got owner contact info")
                    AppDataSuccess
                }
            }
        }

    override fun init() {
        applicationScope.launch {
        }
    }
}

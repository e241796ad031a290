/*
 * Runs the pet-related network operations against PetApi on the IO dispatcher and turns every
 * outcome, thrown exceptions included, into a result value for the caller. Saving a pet happens in
 * two stages. createOrUpdatePet first creates or updates the record through savePet, then works
 * through the avatar and the additional photos. Each new local image passes through
 * prepareLocalPhotoToUpload, which decodes, shrinks and recompresses it to JPEG. Errors are sorted
 * the same way throughout: UnknownHostException or SocketException means no network, selected HTTP
 * codes map to specific results, and anything else becomes a generic failure.
 */
package com.dorrarex.petka.data.pets_info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.core.graphics.scale
import androidx.core.os.ConfigurationCompat
import com.google.gson.Gson
import com.dorrarex.petka.domain.models.PetKind
import java.io.File
import java.io.FileOutputStream
import java.net.SocketException
import java.net.UnknownHostException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.sqrt
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import app.core.AdditionalPhotoItem
import app.core.BreedsGenericError
import app.core.BreedsLoaded
import app.core.BreedsResult
import app.core.BreedsUnauthorized
import app.core.ConnectKtagResult
import app.core.CreatedPetData
import app.core.DeletePetFailure
import app.core.DeletePetNoNetwork
import app.core.DeletePetNotFound
import app.core.DeletePetOk
import app.core.DeletePetResult
import app.core.DispatchersProvider
import app.core.ErrorResponse
import app.core.GenericError
import app.core.Ktag
import app.core.KtagBlocked
import app.core.KtagIsAlreadyConnected
import app.core.KtagNotFound
import app.core.KtagOwnedByAnother
import app.core.NetworkConfig
import app.core.NoNetwork
import app.core.NoNetworkBreeds
import app.core.NoNetworkConnection
import app.core.PetApi
import app.core.PetAvatarUrl
import app.core.PetBreed
import app.core.PetConverters
import app.core.PetData
import app.core.PetLostGenericError
import app.core.PetLostNoNetwork
import app.core.PetLostResult
import app.core.PetLostStatusUpdated
import app.core.PetLostUnauthorized
import app.core.PetModel
import app.core.PetSaveResult
import app.core.PetSaveSuccess
import app.core.PetScreenAction
import app.core.PetScreenParams
import app.core.PetUpdateSuccess
import app.core.PetsInfoNetworkDataSource
import app.core.PetsResult
import app.core.PetsSuccess
import app.core.PhotoItem
import app.core.RemoteLost
import app.core.RemoteLostItem
import app.core.RemovedItem
import app.core.ResourceSource
import app.core.TemporaryAvatarUri
import app.core.TemporaryUri
import app.core.Unauthorized
import app.core.UnknownFailure

/**
 * context supplies the locale, the content resolver and the cache directory, and
 * networkConfig.baseUrl is used to build the URLs of uploaded images.
 */
class PetsInfoNetworkDataSourceImpl(
    private val context: Context,
    private val petApi: PetApi,
    private val networkConfig: NetworkConfig,
    private val gson: Gson,
    private val dispatchersProvider: DispatchersProvider
) : PetsInfoNetworkDataSource {

    companion object {
        /**
         * Qualities are tried from highest to lowest and the first one that fits wins. If even 50
         * is too large, the quality-50 file is still sent.
         */
        private val JPEG_QUALITIES = arrayOf(
            100, 90, 80, 70, 60, 50
        )
    }

    /**
     * On success it returns the given pet copied with kTagId set to ktag.id, without using any
     * data from the server response.
     */
    suspend fun connectKtagToPet(
        pet: CreatedPetData,
        ktag: Ktag,
        allowTransfer: Boolean
    ): ConnectKtagResult = withContext(dispatchersProvider.io) {
        try {
            petApi.updatePetTag(pet.id, ktag.id, allowTransfer)
            PetUpdateSuccess(pet.copy(kTagId = ktag.id))
        } catch (e: Throwable) {
            // HTTP 304 is treated like success, so the caller gets the same updated pet as on the
            // normal path.
            if (e is HttpException && e.code() == 304) {
                PetUpdateSuccess(pet.copy(kTagId = ktag.id))
            } else when {
                e is UnknownHostException || e is SocketException -> {
                    NoNetworkConnection
                }

                // A 403 body is parsed with Gson into ErrorResponse and its code picks the result,
                // for example code 2 gives KtagOwnedByAnother. A missing response or body, or
                // unparsable JSON, throws inside this block and ends up as UnknownFailure.
                e is HttpException && e.code() == 403 -> {
                    try {
                        val notNullResponse = checkNotNull(e.response())
                        val notNullError = checkNotNull(notNullResponse.errorBody())
                        val errorResponse = gson.fromJson(
                            notNullError.string(),
                            ErrorResponse::class.java
                        )
                        when (errorResponse.code) {
                            1 -> KtagNotFound
                            2 -> KtagOwnedByAnother
                            3 -> KtagIsAlreadyConnected.INSTANCE
                            4 -> KtagBlocked
                            else -> UnknownFailure
                        }
                    } catch (e: Throwable) {
                        UnknownFailure
                    }
                }

                else -> {
                    // Every other error, including 401 and 404, lands here.
                    UnknownFailure
                }
            }
        }
    }

    /**
     * If the first stage fails, the original model is returned, as PetScreenParams on network
     * errors and PetScreenAction otherwise. If the photo stage fails, the partly updated result is
     * returned instead, carrying the server id and any photos already processed.
     */
    suspend fun createOrUpdatePet(pet: PetModel): PetSaveResult = withContext(dispatchersProvider.io) {
        var result: CreatedPetData
        try {
            result = savePet(pet)
        } catch (e: Throwable) {
            return@withContext if (e is UnknownHostException || e is SocketException) {
                PetScreenParams(pet)
            } else {
                PetScreenAction(pet)
            }
        }
        try {
            val mainPhoto = processAndUploadAvatarIfNeed(result.avatar, result.id)
            result = result.copy(avatar = mainPhoto)

            // forEach walks the list captured before the loop, while edits go to this copy.
            // Removed photos are dropped (remove takes only the first equal element), and uploaded
            // ones are replaced by the server item. replaceAll swaps every equal element.
            val currentAdditionalImages = result.additionalImages.toMutableList()
            result.additionalImages.forEach {
                val response = processAndUploadPhotoIfNeed(it, result.id)
                if (response == null) {
                    currentAdditionalImages.remove(it)
                } else {
                    currentAdditionalImages.replaceAll { item ->
                        if (item == it) {
                            response
                        } else {
                            item
                        }
                    }
                }
                // Writing back after each photo means that if a later upload throws, the catch
                // below still sees the earlier photos' results.
                result = result.copy(additionalImages = currentAdditionalImages)
            }

            PetSaveSuccess(result)
        } catch (e: Throwable) {
            if (e is UnknownHostException || e is SocketException) {
                PetScreenParams(result)
            } else {
                PetScreenAction(result)
            }
        }
    }

    /**
     * An unsuccessful response is rethrown as HttpException so it goes through the same
     * classification as thrown errors. 403 maps to DeletePetNotFound, while other codes such as
     * 404 map to DeletePetFailure.
     */
    suspend fun deletePet(pet: CreatedPetData): DeletePetResult = withContext(dispatchersProvider.io) {
        try {
            val response = petApi.deletePet(pet.id)
            if (response.isSuccessful) {
                DeletePetOk
            } else {
                throw HttpException(response)
            }
        } catch (e: Throwable) {
            when {
                e is UnknownHostException || e is SocketException -> {
                    DeletePetNoNetwork
                }

                e is HttpException && e.code() == 403 -> {
                    DeletePetNotFound
                }

                else -> {
                    DeletePetFailure
                }
            }
        }
    }


    suspend fun getAllPets(): PetsResult = withContext(dispatchersProvider.io) {
        try {
            // Each item is converted with networkConfig, and an exception from conversion is
            // reported as GenericError like any non-network, non-401 failure.
            val result = petApi.getPets().map { PetConverters.toPet(it, networkConfig) }
            PetsSuccess(result)
        } catch (e: Throwable) {
            when {
                e is UnknownHostException || e is SocketException -> {
                    NoNetwork
                }

                e is HttpException && e.code() == 401 -> {
                    Unauthorized
                }

                else -> {
                    GenericError
                }
            }
        }
    }

    suspend fun getBreeds(): BreedsResult = withContext(dispatchersProvider.io) {
        try {
            // The first configured locale chooses the breed language. If no locale is present, !!
            // throws and the result is BreedsGenericError.
            val languageCode =
                ConfigurationCompat.getLocales(context.resources.configuration)[0]!!.language
            val kinds = petApi.getBreeds(languageCode).kinds
            val map: MutableMap<String, List<PetBreed>> = mutableMapOf()
            kinds?.forEach {
                // Kinds whose id matches no PetKind value are skipped. Matches are stored under
                // the enum name, so a repeated id overwrites the earlier entry. A null kinds list
                // yields an empty map, and null breeds an empty list.
                val kind = PetKind.entries.find { kind -> kind.value == it.id }
                if (kind != null) {
                    val breeds = it.breeds?.map { breed ->
                        PetBreed(
                            breed.name,
                            breed.id
                        )
                    } ?: listOf()
                    map[kind.name] = breeds
                }
            }
            BreedsLoaded(map)
        } catch (e: Throwable) {
            when {
                e is UnknownHostException || e is SocketException -> {
                    NoNetworkBreeds
                }

                e is HttpException && e.code() == 401 -> {
                    BreedsUnauthorized
                }

                else -> {
                    BreedsGenericError
                }
            }
        }
    }

    /**
     * The timestamp prefix only labels the file; createTempFile adds its own unique part, so two
     * photos in the same second do not collide. deleteOnExit covers the case where the explicit
     * delete below is never reached.
     */
    private suspend fun prepareLocalPhotoToUpload(uri: Uri): RequestBody = withContext(dispatchersProvider.io) {
        // Each upload gets its own temp file in the cache dir; it is deleted once its bytes are
        // read into the request body.
        val photoFile = File.createTempFile(
            "photo_" + LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")), /* prefix */
            ".jpg", /* suffix */
            context.cacheDir      /* directory */
        ).also { file ->
            file.deleteOnExit()
        }

        val source = ImageDecoder.createSource(context.contentResolver, uri)
        var bitmap = ImageDecoder.decodeBitmap(source)

        // Уменьшаем слишком большие изображения перед сжатием
        val maxPixels = 12_000_000
        // Example: 6000×4000 is 24,000,000 pixels, so scale = sqrt(0.5) ≈ 0.7071, giving 4242×2828
        // = 11,996,376. The aspect ratio is kept, and toInt truncation keeps the result at or
        // under the limit. With filter=false no bilinear filtering is applied while scaling.
        val pixel = bitmap.width * bitmap.height
        if (pixel > maxPixels) {
            val scale = sqrt(maxPixels.toDouble() / pixel)
            bitmap = bitmap.scale(
                width = (bitmap.width * scale).toInt(),
                height = (bitmap.height * scale).toInt(),
                filter = false
            )
        }

        // Снижаем качество JPEG, пока файл не станет меньше 10 МБ
        for (q in JPEG_QUALITIES) {
            // Each pass reopens the same file, which truncates it, so its length reflects only the
            // current quality.
            val out = FileOutputStream(photoFile.path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, out)
            out.close()
            // 10_485_759 is 10 × 1024 × 1024 − 1, so the file must be strictly under 10 MiB.
            if (photoFile.length() <= 10_485_759L) {
                break
            }
        }
        // The whole JPEG is read into memory before the temp file is removed, so the body stays
        // valid after deletion.
        val body = photoFile.readBytes().toRequestBody("image/jpeg".toMediaType())
        photoFile.delete()
        body
    }

    /**
     * RemovedItem deletes the server photo when it has an originalId and returns null, clearing
     * the avatar. An existing URL passes through unchanged. RemoteLost throws, which
     * createOrUpdatePet reports as PetScreenAction.
     */
    private suspend fun processAndUploadAvatarIfNeed(
        avatar: ResourceSource?,
        petId: String
    ): ResourceSource? = withContext(dispatchersProvider.io) {
        when (avatar) {
            null -> null
            is RemovedItem -> {
                if (avatar.originalId != null) {
                    petApi.deletePhoto(avatar.originalId)
                }
                null
            }

            is PetAvatarUrl -> avatar
            is TemporaryAvatarUri -> {
                val uri = Uri.parse(avatar.uriString)
                val file = prepareLocalPhotoToUpload(uri)
                val response = petApi.uploadAvatar(petId, file)
                // The new avatar URL is built from the configured base URL plus the path returned
                // by the upload.
                PetAvatarUrl(
                    imageBaseUrl = networkConfig.baseUrl,
                    path = response.path
                )
            }

            is RemoteLost -> {
                throw IllegalStateException("tried to upload avatar of lost pet as volunteer $avatar")
            }
        }
    }

    /**
     * Returning null tells createOrUpdatePet to drop the item from the list. A removed
     * AdditionalPhotoItem is deleted on the server by its path first.
     */
    private suspend fun processAndUploadPhotoIfNeed(
        photo: PhotoItem,
        petId: String
    ): AdditionalPhotoItem? = withContext(dispatchersProvider.io) {
        when (photo) {
            is AdditionalPhotoItem -> {
                if (photo.isRemoved) {
                    petApi.deletePhoto(photo.path)
                    null
                } else {
                    photo
                }
            }

            is TemporaryUri -> {
                val uri = Uri.parse(photo.uriString)
                val file = prepareLocalPhotoToUpload(uri)
                val response = petApi.uploadPhoto(petId, file)
                AdditionalPhotoItem(
                    imageBaseUrl = networkConfig.baseUrl,
                    path = response.path,
                    isRemoved = false
                )
            }

            is RemoteLostItem -> {
                throw IllegalStateException("tried to upload photo of lost pet as volunteer $photo")
            }
        }
    }

    /**
     * Exceptions are not caught here; createOrUpdatePet handles them.
     */
    private suspend fun savePet(
        pet: PetModel
    ): CreatedPetData = withContext(dispatchersProvider.io) {
        when (pet) {
            is CreatedPetData -> {
                // The update response is not used; the same pet object is returned unchanged.
                petApi.updatePet(
                    petId = pet.id,
                    data = PetConverters.toSavingRequest(pet)
                )
                pet
            }

            is PetData -> {
                // Only the id comes from the create response. Every other field is copied from the
                // local model, and isLost always starts as false.
                val response = petApi.addPet(
                    PetConverters.toSavingRequest(pet)
                )
                val id = response.id
                CreatedPetData(
                    id = id,
                    kind = pet.kind,
                    customKind = pet.customKind,
                    breedId = pet.breedId,
                    customBreed = pet.customBreed,
                    avatar = pet.avatar,
                    name = pet.name,
                    kTagId = pet.kTagId,
                    additionalImages = pet.additionalImages,
                    traits = pet.traits,
                    awardNotice = pet.awardNotice,
                    gender = pet.gender,
                    mark = pet.mark,
                    chip = pet.chip,
                    isLost = false
                )
            }
        }
    }

    /**
     * Sends pet.isLost as it stands, so the caller must already have set the wanted value. Errors
     * map as in getAllPets: network, 401, or generic.
     */
    suspend fun updatePetLostStatus(
        pet: CreatedPetData
    ): PetLostResult = withContext(dispatchersProvider.io) {
        try {
            petApi.updatePetStatus(pet.id, pet.isLost)
            PetLostStatusUpdated
        } catch (e: Throwable) {
            when {
                e is UnknownHostException || e is SocketException -> {
                    PetLostNoNetwork
                }

                e is HttpException && e.code() == 401 -> {
                    PetLostUnauthorized
                }

                else -> {
                    PetLostGenericError
                }
            }
        }
    }
}

/*
 * Stores incoming push messages as notifications. Only key-value payloads are read. They must
 * carry a known notificationType ("1" or "2"), petName and kTagId, or the message is dropped. The
 * token is the tag's mac when the pet is stored locally. Otherwise it is the token of the newest
 * stored lost-pet notification for that tag. A notification is inserted only when a token is
 * found.
 */
package com.dorrarex.petka.domain.notification_center

import com.dorrarex.data.cloud_messaging.RemoteMessageData
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import app.core.PetData
import app.core.RemoteMessageSource
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class RemoteMessageHandler(
    private val interactor: NotificationCenterInteractorImpl
) : FlowCollector<RemoteMessageSource> {

    override suspend fun emit(value: RemoteMessageSource) {
        handleRemoteMessage(value)
    }

    suspend fun handleRemoteMessage(remoteMessage: RemoteMessageSource) {
        val data = remoteMessage.data
        if (data !is RemoteMessageData.Mapping) {
            return
        }

        Objects.toString(data)

        val type = when (data.fields["notificationType"]) {
            "1" -> {
                NotificationType.USER_LOST_PET_SPOTTED
            }
            "2" -> {
                NotificationType.LOST_PET_FOUND
            }
            else -> {
                null
            }
        }
        val petName: String? = data.fields["petName"]
        val kTagId: String? = data.fields["kTagId"]
        Objects.toString(type)
        // The pet lookup runs before the field checks, and a kTagId that is not numeric throws
        // from toLong, which is not caught here.
        val petData: PetData? =
            kTagId?.let {
                ((interactor.petsInfoInteractor as PetsInfoInteractorImpl).petsInfoRepository as PetsInfoRepositoryImpl)
                    .getPetWithKtagId(it.toLong())
            }
        Objects.toString(petData)
        // For example, notificationType "3" maps to null and the message is dropped.
        if (type == null || petName == null || kTagId == null) {
            return
        }

        val kTagIdLong = kTagId.toLong()
        // Unknown pet: take the token of the latest stored notification for this tag
        val token: String? = if (petData == null) {
            (interactor.notificationCenterRepository as NotificationCenterRepositoryImpl).getLostPetsNotifications(
                kTagIdLong
            ).maxByOrNull { it.getDate() }?.token
        } else {
            (interactor.ktagsInfoInteractor as KtagsInfoInteractorImpl).fetchKtag(kTagIdLong)?.mac
        }
        // An unknown pet with no earlier notification for its tag has no token, so nothing is
        // stored.
        if (token != null) {
            interactor.insertNotification(
                name = petName,
                ktagId = kTagIdLong,
                type = type,
                token = token,
                petDatabaseId = petData?.id,
            )
        }
    }
}

package com.dorrarex.petka.domain.user_attention

import app.core.PermissionRequirement
import app.core.UserAttentionInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Passes the features' requests for the user's attention to the main host, the latest first when many wait. */
class UserAttentionInteractorImpl : UserAttentionInteractor {
    private val requests = MutableSharedFlow<PermissionRequirement>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val messages: SharedFlow<PermissionRequirement> = requests

    override fun requestAttention(requirement: PermissionRequirement) {
        requests.tryEmit(requirement)
    }
}

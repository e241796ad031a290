package com.dorrarex.petka.domain.ktags

import app.core.Ktag
import app.core.KtagProximity

/**
 * Передаёт все значения ownKtagsProximityFlow в KtagsLogEmitter.TWO.
 */
class OwnKtagsProximityTwoEmitter(
    private val owner: KtagsProximityObserverImpl,
) {
    /**
     * This suspends until cancelled, since collecting a state flow never returns on its own.
     */
    suspend fun execute() {
        owner.ownKtagsProximityFlow.collect(KtagsLogEmitter.TWO)
    }

    companion object {
        /** Строка лога для одной записи: MAC и время последнего обнаружения. */
        val logEntry: (Map.Entry<Ktag, KtagProximity>) -> CharSequence = {
            "${it.key.mac}: ${it.value.timestamp}    "
        }
    }
}

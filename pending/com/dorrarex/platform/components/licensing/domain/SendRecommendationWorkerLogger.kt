/*
 * Logs the first work info of a recommendation worker list, which must not be empty.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.Logger2
import app.core.RecommendationWorkInfo

internal fun List<RecommendationWorkInfo>.logSendRecommendationWorkInfo() {
    Logger2.log("[Licensing]", "SendRecommendationWorker flow: workInfo=${this[0]}")
}

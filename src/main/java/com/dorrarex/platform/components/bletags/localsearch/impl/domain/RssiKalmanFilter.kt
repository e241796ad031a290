/*
 * Smooths RSSI samples with a one-dimensional Kalman filter. The estimate and error covariance are
 * kept in the shared KalmanState and carry over between emissions, so one KalmanState should serve
 * a single sample stream.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import kotlinx.coroutines.flow.FlowCollector
import app.core.KalmanState
import app.core.RssiSample

class RssiKalmanFilter(
    private val upstream: FlowCollector<RssiSample>,
    private val kalmanState: KalmanState
) : FlowCollector<RssiSample> {

    override suspend fun emit(value: RssiSample) {
        val rssi = value.rssi.toFloat()
        val x_k1 = kalmanState.x_k1
        val g = kalmanState.measurement
        val xhat: Float // a posteri estimate of x
        if (x_k1 == null) {
            // The first sample seeds the estimate as rssi / g, with covariance (1/g)² × 0.01. For
            // g = 1 and rssi = -70, xhat = -70 and p = 0.01.
            val stdev = 1 / g
            xhat = rssi * stdev
            kalmanState.p_k1 = stdev * stdev * 1e-2f
        } else {
            // time update (prediction)
            val xhatminus = kalmanState.control * 0 + x_k1 * kalmanState.transition

            // prediction update
            val pminus = kalmanState.transition * kalmanState.transition * kalmanState.p_k1 + 1e-3f
            // If g = 1, transition = 1 and p = 0.01, then pminus = 0.011 and k = 0.011 / 0.021 ≈
            // 0.52, so about half of the measurement residual is applied.
            val k = 1 / (g * g * pminus + 1e-2f) * (pminus * g) // gain or blending factor
            xhat = xhatminus + k * (rssi - g * xhatminus)

            // a posteri error estimate
            val phat = pminus - k * g * pminus
            kalmanState.p_k1 = phat
        }

        kalmanState.x_k1 = xhat

        // toInt truncates toward zero, so an estimate of -67.8 is emitted as -67.
        val filteredRssiSample = RssiSample(value.source, xhat.toInt(), value.timeMillis)
        upstream.emit(filteredRssiSample)
    }
}

package app.core

/**
 * The running state of the one-dimensional Kalman filter that smooths a tag's RSSI: the last
 * estimate and its error variance, and the model's measurement, transition and control factors.
 */
class KalmanState(
    val measurement: Float = 1f,
    val transition: Float = 1f,
    val control: Float = 0f,
) {
    var x_k1: Float? = null
    var p_k1: Float = 0f
}

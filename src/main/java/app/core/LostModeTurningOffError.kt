package app.core

/** Why lost mode could not be turned off: no network, or anything else. */
enum class LostModeTurningOffError {
    NoInternet,
    SomethingWrong,
}

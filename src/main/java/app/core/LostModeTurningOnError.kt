package app.core

/** Why lost mode could not be turned on: no network, or anything else. */
enum class LostModeTurningOnError {
    NoInternet,
    SomethingWrong,
}

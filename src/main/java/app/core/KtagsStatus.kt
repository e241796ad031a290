package app.core

/**
 * Where loading the user's tags from the server stands.
 */
enum class KtagsStatus {
    Idle,
    Loading,
    Loaded,
    Error,
    Timeout,
    Unknown,
}

package com.dorrarex.platform.components.myk.auth.sso.api

/**
 * Server-side or network error types
 */
enum class UisErrorType(val isRetryable: Boolean = false) {
    /**
     * Request rejected as malformed
     */
    BadRequest, // 400

    /**
     * OAuth authorization error
     */
    AuthFailed, // 401, 502

    /**
     * Auth provider is unavailable. Retryable
     */
    AuthProviderUnavailable(true), // 401, 502

    /**
     * Auth provider reported an error. Retryable
     */
    AuthProviderError(true),  // 401, 502

    /**
     * No email provided by auth provider
     */
    EmailNotProvided, // 401, 502

    /**
     * End user denied access to the auth provider
     */
    PermissionDeniedByUser, // 401, 502

    /**
     * UIS logon session expired
     */
    LogonSessionExpired, // 401, 502

    /**
     * Account already exists and requires multi-factor authentication
     */
    AccountExistsAndRequiresMfa, // 409

    /**
     * Account already exists, but its email is not confirmed
     */
    AccountExistsWithUnconfirmedEmail, // 409

    /**
     * Retryable unexpected error reported by UIS
     */
    Unexpected(true), // 401, 502

    /**
     * Retryable UIS internal server error
     */
    InternalError(true), // 500

    /**
     * Requested resource was not found
     */
    NotFound(true), // 404

    /**
     * Request was not delivered due to IO error
     */
    IoError(true),

    /**
     * Unknown error, also should be retried
     */
    Unknown(true);
}

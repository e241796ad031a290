package com.dorrarex.platform.components.myk.auth.sso.web.api

/**
 * The flow of authorization to use, authorization code or implicit flow.
 */
enum class AuthFlowType {
    /**
     * Implicit expects id_token in the redirect; AuthCode expects a code exchanged for a token.
     */
    Implicit,
    AuthCode,
}

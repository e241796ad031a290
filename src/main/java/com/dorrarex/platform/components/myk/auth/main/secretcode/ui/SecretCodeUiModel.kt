package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

/**
 * What the secret-code screen shows; the type token app.core.SecretCodeStoreFactory keys it. No file
 * calls a member.
 */
interface SecretCodeUiModel

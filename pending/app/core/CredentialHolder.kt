/*
 * Wraps a single StoredCredential, exposed to Java as a plain field.
 */
package app.core

class CredentialHolder(
    @JvmField val credential: StoredCredential
)

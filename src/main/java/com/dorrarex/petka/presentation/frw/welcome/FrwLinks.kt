/*
 * Identifies the welcome screen's inline links, each handled by onLinkClick.
 */
package com.dorrarex.petka.presentation.frw.welcome

enum class FrwLinks {
    EULA,
    PRIVACY_POLICY
}

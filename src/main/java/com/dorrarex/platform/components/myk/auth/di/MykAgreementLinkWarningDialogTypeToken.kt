/*
 * Captures LinkWarningDialogComponentFactory as a type token; the Int constructor ignores its
 * argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.LinkWarningDialogComponentFactory
import app.core.ObjectSerializer

class MykAgreementLinkWarningDialogTypeToken() : ObjectSerializer<LinkWarningDialogComponentFactory>() {
    constructor(i: Int) : this()
}

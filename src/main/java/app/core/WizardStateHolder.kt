package app.core

/** The wizard's shared state (captcha image, secret-code options, region) under the name its steps' tokens give it. */
typealias WizardStateHolder = MykWizardStateHolder

package app.core

/** The wizard's analytics, under the name the wizard's executors use. */
typealias AnalyticsProvider2 = com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor

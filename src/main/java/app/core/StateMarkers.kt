package app.core

// Supertypes that only the Java forms of these Kotlin objects name, written from them in their smallest form.

/** A data state; `LoadingState2` ("Loading") is one. */
interface DataState2

/** What the licences step hands the wizard's root (its `ActivationOutputHandler` takes it); `FinishWizardState` ("FinishWizard") is one. */
interface WizardState

/*
 * Stateless marker for the finish-wizard step with one shared instance. Any two FinishWizardState
 * objects are equal, share a fixed hash code and print as "FinishWizard".
 */
package app.core;

/** A state of finishing wizard. */
public final class FinishWizardState implements WizardState {
    public static final FinishWizardState INSTANCE = new FinishWizardState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinishWizardState)) return false;
        FinishWizardState finishWizardState = (FinishWizardState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 140214197;
    }

    @Override
    public final String toString() {
        return "FinishWizard";
    }
}

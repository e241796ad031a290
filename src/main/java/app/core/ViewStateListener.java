package app.core;

import ru.drabeno.core.navigation.ScreenIntent;

/**
 * Adds nothing to ScreenIntent and declares no members of its own.
 */
public interface ViewStateListener extends ScreenIntent {
}

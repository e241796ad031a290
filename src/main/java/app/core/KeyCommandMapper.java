/*
 * Single-method contract that maps an Android KeyEvent to a text KeyCommand.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

public interface KeyCommandMapper {
    KeyCommand mapKeyEvent(KeyEvent keyEvent);
}

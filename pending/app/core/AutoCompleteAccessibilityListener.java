/*
 * Listens for touch-exploration changes and, for a read-only auto-complete field, toggles whether
 * the popup's end icon is exposed to accessibility services. It reaches the field and the icon
 * through the PopupController held as the owner's target. Two listeners built on equal owners
 * compare and hash as equal.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class AutoCompleteAccessibilityListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final DispatchCallback owner;

  public AutoCompleteAccessibilityListener(DispatchCallback owner) {
    this.owner = owner;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AutoCompleteAccessibilityListener)) return false;
    AutoCompleteAccessibilityListener that = (AutoCompleteAccessibilityListener) o;
    return owner.equals(that.owner);
  }

  @Override
  public final int hashCode() {
    return owner.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    PopupController popupController = (PopupController) owner.target;
    AutoCompleteTextView editText = popupController.autoCompleteTextView;
    // Editable fields are left alone, as is a controller with no field attached.
    if (editText != null && !StateHolder.isEditable(editText)) {
      // Explore-by-touch switched on hides the icon (NO); switched off exposes it again (YES).
      int mode = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
      // Reading the map makes sure the view helper class is initialised.
      WeakHashMap animatorMap = ViewSupport.animatorMap;
      popupController.endIconView.setImportantForAccessibility(mode);
    }
  }
}

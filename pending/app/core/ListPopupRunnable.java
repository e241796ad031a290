/*
 * Posted task for a ListPopupWindow whose kind chooses the action on the PopupDropDownList held in
 * field c. Kind 1 hides that list's selection and requests a new layout. Any other kind may set
 * the input method mode and call h. Both paths do nothing when c is null.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupRunnable implements Runnable
{
  public final int kind;
  public final ListPopupWindow popup;

  public ListPopupRunnable(ListPopupWindow popup, int kind)
  {
    this.kind = kind;
    this.popup = popup;
  }

  @Override
  public final void run()
  {
    final ListPopupWindow thisObj = this.popup;
    switch (this.kind)
    {
      case 1:
        PopupDropDownList listView = thisObj.c;
        if (listView != null)
        {
          listView.setListSelectionHidden(true);
          listView.requestLayout();
        }
        return;
      default:
        View dropDown = thisObj.c;
        if (dropDown != null)
        {
          // Acts only when the list is attached to a window, holds more items than it currently
          // shows as child views, and shows no more children than m. Mode 2 is PopupWindow's
          // INPUT_METHOD_NOT_NEEDED.
          if (dropDown.isAttachedToWindow()
            && thisObj.c.getCount() > thisObj.c.getChildCount()
            && thisObj.c.getChildCount() <= thisObj.m)
          {
            thisObj.z.setInputMethodMode(2);
            thisObj.h();
          }
        }
    }
  }
}

/*
 * Lays out children as a stack. Every child is measured with the same incoming constraints, and
 * the layout takes the largest width and the largest height among them, handing placement to the
 * SimpleStack lambdas. With no children the layout is 0 by 0. A single child is measured directly
 * and the layout takes its size.
 */
package app.core;

import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt$SimpleStack$1$1;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt$SimpleStack$1$2;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt$SimpleStack$1$3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SimpleStackMeasurePolicy implements MeasurePolicy2
{
  public static final SimpleStackMeasurePolicy INSTANCE = new SimpleStackMeasurePolicy();

  @Override
  public final MeasureResult measure(MeasureScope measure, List measurables, long constraints)
  {
    MeasureResult result;
    if (measurables.size() != 0)
    {
      if (measurables.size() != 1)
      {

        // Sized up front to one slot per child, since each child produces one placeable.
        ArrayList placeables = new ArrayList(measurables.size());
        int size = measurables.size();
        // The loop body is empty because the update does the work: measureInto is given child i,
        // the constraints and the placeables list, and its return value becomes the next i.
        for (int i=0; i < size; i = ComposeUpdater.measureInto((MeasurableNode)measurables.get(i), constraints, placeables, i, 1))
        {
        }

        int maxWidth = 0;
        int maxHeight = 0;

        // getLastIndex is -1 for an empty list, which skips the scan and leaves a 0 by 0 size.
        int lastPlaceableIndex = CollectionsKt.getLastIndex(placeables);
        if (lastPlaceableIndex >= 0)
        {
          int i=0;
          while (true)
          {
            PlaceableNode placeable = (PlaceableNode)placeables.get(i);
            // Width and height are maximised separately; for example, placeables of 40x10 and
            // 20x30 give a 40 by 30 layout that no single child fills.
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);

            if (i == lastPlaceableIndex)
            {
              break;
            }
            i += 1;
          }
        }
        result = MeasureScope.layoutOf(measure, maxWidth, maxHeight,
          new ExposedDropdownMenuPopup_androidKt$SimpleStack$1$3(placeables));

      }
      else
      {
        // The single-child case skips the list and scan but gives the same size the general path
        // would.
        PlaceableNode placeable_1 = ((MeasurableNode)measurables.get(0)).measure(constraints);
        result = MeasureScope.layoutOf(measure, placeable_1.width, placeable_1.height,
            new ExposedDropdownMenuPopup_androidKt$SimpleStack$1$2(placeable_1));
      }
    }
    else
    {
      result = MeasureScope.layoutOf(measure, 0, 0, ExposedDropdownMenuPopup_androidKt$SimpleStack$1$1.INSTANCE);
    }
    return result;
  }
}

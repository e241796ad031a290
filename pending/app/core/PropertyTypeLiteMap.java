/*
 * Lets the protobuf runtime resolve Property.PropertyType constants from wire numbers. Unknown
 * numbers yield null from forNumber.
 */
package app.core;

import com.google.api.Property;
import com.google.protobuf.Internal;

public final class PropertyTypeLiteMap implements Internal.EnumLiteMap {
  @Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return Property.PropertyType.forNumber(number);
  }
}

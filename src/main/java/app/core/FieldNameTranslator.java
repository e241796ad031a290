/*
 * Strategy interface that maps a reflected Field to a name string.
 */
package app.core;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(final Field p0);
}

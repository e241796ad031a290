/*
 * Script-style object value backed by a string-keyed map of JsValue properties. Property reads,
 * writes and key iteration all go through that map, and equality and hashing come from the map.
 * Conversions follow object rules: no number, a fixed "[object Object]" string, and always true as
 * a boolean.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements JsValue, JsObjectLike {
    public final HashMap properties = new HashMap();

    @Override
    public final JsValue copy() {
        // Copy is mixed depth: values that are JsObjectLike keep the same reference, while any
        // other value is replaced by its own copy().
        JsObject copy = new JsObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            if (entry.getValue() instanceof JsObjectLike) {
                copy.properties.put((String) entry.getKey(), (JsValue) entry.getValue());
            } else {
                copy.properties.put((String) entry.getKey(), (JsValue) ((JsValue) entry.getValue()).copy());
            }
        }
        return copy;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toJsString() {
        return "[object Object]";
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public JsValue callMethod(String methodName, JsContext context, ArrayList arguments) {
        // Only "toString" is handled here; it returns this object's Java toString text. Any other
        // name goes to an external helper with this object, the name as a JsString, the context
        // and the arguments.
        return "toString".equals(methodName) ? new JsString(toString()) : com.google.android.gms.internal.measurement.c0.f(this, new JsString(methodName), context, arguments);
    }

    @Override
    public final Iterator keysIterator() {
        return new JsKeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final boolean hasProperty(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final JsValue getProperty(String key) {
        // The map never holds a null value, because setProperty removes the key on null, so a
        // missing key is the only way to get UNDEFINED.
        return this.properties.containsKey(key) ? (JsValue) this.properties.get(key) : JsValue.UNDEFINED;
    }

    @Override
    public final void setProperty(String key, JsValue value) {
        // Passing null deletes the property rather than storing null.
        if (value == null) {
            this.properties.remove(key);
        } else {
            this.properties.put(key, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsObject)) {
            return false;
        }
        return this.properties.equals(((JsObject) obj).properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // For keys a and b holding 1 and 2, the loop builds "{a: 1,b: 2," and the trailing comma
        // is then removed, giving "{a: 1,b: 2}". Key order follows HashMap iteration, so it is not
        // fixed. An empty map skips the loop and the deletion and yields "{}".
        StringBuilder sb = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            Iterator<String> iterator = this.properties.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                sb.append(String.format("%s: %s,", new Object[]{next, this.properties.get(next)}));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Contract for reading and writing a property's value through a delegate object.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object ref, KProperty<?> property);

    void setValue(Object ref, KProperty<?> property, Object object);
}

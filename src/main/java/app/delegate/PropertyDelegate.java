package app.delegate;

import e1.b_2;

/**
 * Reads or writes the value of property for ref.
 */
public interface PropertyDelegate {
    Object getValue(Object ref, b_2 property);

    void setValue(Object ref, b_2 property, Object object);
}

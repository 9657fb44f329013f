// Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo: one named request parameter.
package org.ksoap2.serialization;

public class PropertyInfo {
    String name;
    Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive: a reply element holding plain text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String text;

    SoapPrimitive(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

// Stand-in for ksoap2's org.ksoap2.SoapFault: a soap:Fault reply, carrying its faultstring.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}

// Stand-in for ksoap2's org.ksoap2.SoapEnvelope: the SOAP 1.1 envelope a transport writes and reads.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Abstract and without fields here, unlike ksoap2's concrete SoapEnvelope with bodyIn and bodyOut.
 */
public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public abstract void write(XmlSerializer out) throws IOException;

    public abstract void parse(XmlPullParser in) throws IOException, XmlPullParserException;
}

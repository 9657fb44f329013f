// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the request
// method with one text element per parameter and reads the method's reply or a soap:Fault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoapSerializationEnvelope extends SoapEnvelope {
    // true: parameters are qualified with the method's namespace, as .NET services expect
    public boolean dotNet;
    private SoapObject request;
    private List<SoapPrimitive> results = new ArrayList<>();
    private SoapFault fault;

    /**
     * The version is ignored, unlike in ksoap2, which keeps it to choose the envelope's
     * namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object request) {
        this.request = (SoapObject) request;
    }

    // The single child of the reply element, null if it has none, the list if several.
    public Object getResponse() throws SoapFault {
        if (fault != null) {
            throw fault;
        }
        return results.isEmpty() ? null : results.size() == 1 ? results.get(0) : results;
    }

    @Override
    public void write(XmlSerializer out) throws IOException {
        String ns = dotNet ? request.namespace : "";
        out.startDocument("utf-8", null);
        out.setPrefix("soap", ENV);
        out.setPrefix("i", XSI);
        out.startTag(ENV, "Envelope");
        out.startTag(ENV, "Body");
        out.setPrefix("", request.namespace);
        out.startTag(request.namespace, request.name);
        for (PropertyInfo p : request.properties) {
            out.startTag(ns, p.name);
            if (p.value == null) {
                out.attribute(XSI, "nil", "true");
            } else {
                out.text(p.value.toString());
            }
            out.endTag(ns, p.name);
        }
        out.endTag(request.namespace, request.name);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
        out.endDocument();
    }

    @Override
    public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
        results = new ArrayList<>();
        fault = null;
        toStartTag(in, "Body");
        in.nextTag();
        if ("Fault".equals(in.getName())) {
            toStartTag(in, "faultstring");
            fault = new SoapFault(in.nextText());
            return;
        }
        while (in.nextTag() == XmlPullParser.START_TAG) {
            // Each child is read as text, so a child with nested elements makes nextText throw,
            // where ksoap2 would build a SoapObject for it.
            results.add(new SoapPrimitive(in.nextText()));
        }
    }

    private static void toStartTag(XmlPullParser in, String name) throws IOException, XmlPullParserException {
        while (in.next() != XmlPullParser.START_TAG || !name.equals(in.getName())) {
            if (in.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no " + name + " in the reply");
            }
        }
    }
}

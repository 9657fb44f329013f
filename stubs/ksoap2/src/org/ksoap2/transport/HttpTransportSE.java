// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: posts a SOAP 1.1 envelope over
// HttpURLConnection and lets the envelope read the reply.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            con.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream os = con.getOutputStream()) {
                XmlSerializer out = Xml.newSerializer();
                out.setOutput(os, "utf-8");
                envelope.write(out);
            }
            // a SOAP fault comes with status 500; other error statuses throw here
            InputStream body = con.getResponseCode() == 500 && con.getErrorStream() != null
                    ? con.getErrorStream() : con.getInputStream();
            try (InputStream is = body) {
                XmlPullParser in = Xml.newPullParser();
                in.setInput(is, null);
                envelope.parse(in);
            }
        } finally {
            con.disconnect();
        }
    }
}

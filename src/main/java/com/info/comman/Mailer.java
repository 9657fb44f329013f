/*
 * Sends one email over SMTP through JavaMail with an HTML body and at most one file attachment,
 * returning whether sending succeeded. The short overload supplies a fixed host, port 465, an SSL
 * socket factory, auth and STARTTLS on, debug on and fallback off. It then delegates to the full
 * overload, which turns the settings into session properties, builds the message, connects and
 * sends. Any exception is logged and gives false instead of propagating.
 */
package com.info.comman;

import android.util.Log;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class Mailer {
    public static boolean sendMail(String email,
                                   String pwd,
                                   String[] to,
                                   String cc[],
                                   String bcc[],
                                   String subject,
                                   String Body, String filepath, String filename, String displayname) {
        Log.e("Mail dto.getVedioName()..3", "");
        return sendMail(email, pwd, "smtp.gmail.com", "465", "true", "true", true, "javax.net.ssl.SSLSocketFactory", "false", to, cc, bcc, subject, Body, filepath, filename, displayname);
    }

    public static boolean sendMail(String email, String pwd,
                                   String mailhost, String mailport,
                                   String starttls, String auth,
                                   boolean debug, String socketFactoryClass,
                                   String fallback,
                                   String[] to,
                                   String cc[],
                                   String bcc[],
                                   String subject,
                                   String Body, String filepath, String filename, String displayname) {
        // Locking on the class means only one thread builds and sends a message at a time, through
        // either overload.
        synchronized (Mailer.class) {
            Log.e("Mail dto.getVedioName()..4", "");
            boolean result = false;
            Properties props = new Properties();
            props.put("mail.smtp.user", email);
            props.put("mail.smtp.host", mailhost);
            // An empty port, STARTTLS, socket factory class or fallback string leaves that
            // property unset; this port check also controls the socket factory port below.
            if (!"".equals(mailport))
                props.put("mail.smtp.port", mailport);
            if (!"".equals(starttls))
                props.put("mail.smtp.starttls.enable",
                        starttls);
            props.put("mail.smtp.auth", auth);
            if (debug) {
                props.put("mail.smtp.debug", "true");
            } else {
                props.put("mail.smtp.debug", "false");
            }
            if (!"".equals(mailport))
                props.put("mail.smtp.socketFactory.port",
                        mailport);
            if (!"".equals(socketFactoryClass))
                props.put("mail.smtp.socketFactory.class",
                        socketFactoryClass);
            if (!"".equals(fallback))
                props.put("mail.smtp.socketFactory.fallback", fallback);
            try {
                Session session = Session.getDefaultInstance(props, null);
                session.setDebug(debug);
                MimeMessage msg = new MimeMessage(session);
                // This plain-text body is replaced by the setContent call below, which sends Body
                // as HTML.
                msg.setText(Body); //set message
                msg.setSubject(subject);
                // The sender takes the form displayname<email>, so the name shows as the sender
                // and the bracketed part is the address.
                msg.setFrom(new InternetAddress(displayname + "<" + email + ">"));
                // to, cc and bcc must be non-null arrays; an empty one adds nobody, and a
                // malformed address throws and yields false.
                for (int i = 0; i < to.length; i++) {
                    msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to[i]));
                }
                for (int i = 0; i < cc.length; i++) {
                    msg.addRecipient(Message.RecipientType.CC, new InternetAddress(cc[i]));
                }
                for (int i = 0; i < bcc.length; i++) {
                    msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc[i]));
                }
                // A non-empty filepath gives a multipart of the HTML body followed by the file at
                // filepath, shown as filename; an empty one sends the HTML body alone.
                if (!filepath.equals("")) {
                    MimeBodyPart messageBodyPart = new MimeBodyPart();
                    messageBodyPart.setContent(Body, "text/html");
                    Multipart multipart = new MimeMultipart();
                    multipart.addBodyPart(messageBodyPart);
                    messageBodyPart = new MimeBodyPart();
                    FileDataSource source = new FileDataSource(filepath);
                    messageBodyPart.setDataHandler(new DataHandler(source));
                    messageBodyPart.setFileName(filename);
                    multipart.addBodyPart(messageBodyPart);

                    msg.setContent(multipart);
                } else {
                    msg.setContent(Body, "text/html");
                }
                msg.saveChanges();
                Transport transport = session.getTransport("smtp");
                // The sender address doubles as the SMTP login, with pwd as its password.
                transport.connect(mailhost, email, pwd);
                // getAllRecipients covers TO, CC and BCC, so every listed address is sent the
                // message.
                transport.sendMessage(msg, msg.getAllRecipients());
                transport.close();
                result = true;
            } catch (Exception mex) {
                mex.printStackTrace();
                Log.e("Exception in sending", mex.toString());
            }
            return result;
        }
    }

}

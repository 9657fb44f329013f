/*
 * Handles incoming SMS broadcasts by joining the bodies of every PDU into one text and removing
 * the verification prefix. The result is rebroadcast inside the app as action "sms_received", with
 * the remaining text under the "sms" extra.
 */
package com.info.railwayapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.ArrayList;

public class SMSReceiver extends BroadcastReceiver {

    String[] smess;
    String body;
    ArrayList<String> listSms = new ArrayList<String>();
    String MobileNo = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        String smsBody = "";
        //---get the SMS message passed in---
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;

        if (bundle != null) {

            //---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");
            // A long SMS arrives as several PDUs; their bodies are appended in order so a split
            // message is rebuilt as one string.
            msgs = new SmsMessage[pdus.length];
            for (int i = 0; i < msgs.length; i++) {
                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                msgs[i].getOriginatingAddress();
                smsBody += msgs[i].getMessageBody().toString();


            }

          Intent inte = new Intent();
           inte.setAction("sms_received");
           // Setting the package limits delivery of the rebroadcast to receivers in this app.
           inte.setPackage(context.getPackageName());
            Log.e("=======", "===recieve sms= BEFORE===" + smsBody);
            // replace removes every occurrence of the prefix and trim drops surrounding spaces, so
            // "Your verification Code is 4821 " becomes "4821". A body without the prefix passes
            // through only trimmed.
            inte.putExtra("sms", smsBody.replace("Your verification Code is ", "").trim().toString());

            Log.e("=======", "===recieve sms= after=1==" + smsBody);

            context.sendBroadcast(inte);


        }
    }

}

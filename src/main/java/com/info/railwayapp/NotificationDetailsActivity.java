/*
 * Shows a push notification's title and message, read from Intent extras, under a fixed
 * "Notification" page heading; its back button acts like the system Back key.
 */
package com.info.railwayapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class NotificationDetailsActivity extends AppCompatActivity {

    String Title, Message, PushType;
    TextView txtMsg, txtTitle, txtpagetitle;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notification);

        txtpagetitle = (TextView) findViewById(R.id.txttitle);
        txtpagetitle.setText("Notification");
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtMsg = (TextView) findViewById(R.id.txtMsg);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        // Missing extras give null, which setText shows as empty text; the keys must match the
        // sender's spelling exactly.
        Title = getIntent().getStringExtra("notificatioin_title");
        PushType = getIntent().getStringExtra("notificatioin_type");
        Message = getIntent().getStringExtra("notificatioin_message");

        txtTitle.setText(Title);
        txtMsg.setText(Message);
    }
}

/*
 * Displays the feedback layout with no further setup; btnBackClick takes a View so a layout
 * onClick attribute can bind it, and it finishes the activity.
 */
package com.info.railwayapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

public class FeedBack_Activity extends DashBoard {
Spinner qualityresponse, satisfactionlevel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    public void btnBackClick(View view) {
        finish();

    }

}

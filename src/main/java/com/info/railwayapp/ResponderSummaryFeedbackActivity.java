/*
 * Lists the feedback pushes of one GRP feedback complaint, received as a serialized object in the
 * intent, using ResponderSummeryFeedbackAdapter. It reuses the activity_getcomplaint layout with a
 * fixed header, and the back button simply calls onBackPressed.
 */
package com.info.railwayapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.info.adapter.ResponderSummeryFeedbackAdapter;
import com.info.dto.FeedbackReportDto;

import java.util.ArrayList;
import java.util.List;

public class ResponderSummaryFeedbackActivity extends AppCompatActivity {

    Button btnBack;

    ListView listViewNews;
    TextView txtpagetitle;
    ResponderSummeryFeedbackAdapter responderSummeryAdapter;
    FeedbackReportDto.GRPFeedbackComplaint dto;
    List<FeedbackReportDto.FeedbackPush> feedbackPushList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcomplaint);

        // The complaint must be in the extras under "feedbackPushDtoDto"; it is read before any
        // view lookup, and its push list becomes the adapter's data.
        dto = (FeedbackReportDto.GRPFeedbackComplaint) getIntent().getExtras().getSerializable("feedbackPushDtoDto");
        Log.e("feedbackPushDtoDto", ""+dto);
        // The complaint's own list replaces the initial empty list, so the adapter shows exactly
        // the pushes carried in the extra.
        feedbackPushList = dto.getFeedbackPush();
        Log.e("feedbackPushDtoDto in activity",""+feedbackPushList.toString());

        listViewNews = (ListView)findViewById(R.id.listViewNews);
        txtpagetitle = (TextView)findViewById(R.id.txttitle);
        txtpagetitle.setText(" Responder Summary");

        btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        // The adapter is attached once here; notifyDataSetChanged redraws the rows that were just
        // bound.
        responderSummeryAdapter = new ResponderSummeryFeedbackAdapter(this, feedbackPushList);
        listViewNews.setAdapter(responderSummeryAdapter);
        responderSummeryAdapter.notifyDataSetChanged();


    }
}

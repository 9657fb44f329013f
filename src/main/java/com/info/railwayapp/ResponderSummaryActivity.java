/*
 * Shows one of three complaint lists in a single ListView, chosen by the intent's "title" extra.
 * Responder pushes and status actions arrive ready-made as serialized lists in the intent.
 * Feedback is instead parsed with Gson from the report JSON cached in the local database. It is
 * then narrowed to the GRP whose id is stored in shared preferences under "grp_id". The title is
 * shown in the header and also picks which branch fills the list.
 */
package com.info.railwayapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.info.adapter.ResponderSummeryAdapter;
import com.info.adapter.StatusActionAdapter;
import com.info.adapter.ViewFeedbackAdapter;
import com.info.comman.SharedPreference;
import com.info.dbHandl.MyDbHandeler;
import com.info.dto.GetComplaintDtoNew;

import java.util.ArrayList;
import java.util.List;

public class ResponderSummaryActivity extends DashBoard {

    Button btnBack;

    ListView listViewNews;
    TextView txtpagetitle;

    ResponderSummeryAdapter responderSummeryAdapter;
    StatusActionAdapter statusActionAdapter;
    ViewFeedbackAdapter viewFeedbackAdapter;

    String title,grpId;

    /**
     * Each list starts empty so size checks and adapters never see an unassigned field; a branch
     * may replace the list wholesale.
     */
    List<GetComplaintDtoNew.ComplaintPush> complaintPushDto = new ArrayList<>();
    List<GetComplaintDtoNew.ComplaintFeedback> complaintFeedbackDto = new ArrayList<>();
    List<GetComplaintDtoNew.ComplaintAction> complaintActionDto = new ArrayList<>();
    List<GetComplaintDtoNew.GRPComplaint> getcomplaintDtoArrayList = new ArrayList<>();


    Context context;
    MyDbHandeler myDbHandeler;
    ArrayList<com.info.dto.GetComplaintDto> getcomplaintDtoListFeedback = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcomplaint);

        context = this;
        // The package's version code is passed to MyDbHandeler as the database version; if the
        // package lookup fails it stays 0.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the "View Feedback" branch reads from this handler, but it is built for every
        // title.
        myDbHandeler = new MyDbHandeler(context, null, null, versionCode);

        // Matching below is case-insensitive, so "view feedback" also selects the feedback branch;
        // a title matching none of the three leaves the list without an adapter.
        title = getIntent().getStringExtra("title");

        // The stored GRP id is only used to pick the matching entry out of the cached report in
        // the feedback branch.
        grpId = SharedPreference.getSharedPrefer(this,"grp_id");
        Log.e("grpId in responderActivity",grpId);
        listViewNews = (ListView)findViewById(R.id.listViewNews);

        txtpagetitle = (TextView)findViewById(R.id.txttitle);
        txtpagetitle.setText(title);

        btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();


            }
        });

        if(title.equalsIgnoreCase("Responder Summary")) {
            // The extra is cast to ArrayList, so the sender must put an ArrayList of ComplaintPush
            // under "complaintPushDto".
            complaintPushDto= (ArrayList<GetComplaintDtoNew.ComplaintPush>)getIntent().getSerializableExtra("complaintPushDto");
            Log.e("complaintPushDto in activity",""+complaintPushDto.toString());

            responderSummeryAdapter = new ResponderSummeryAdapter(this, complaintPushDto);
            listViewNews.setAdapter(responderSummeryAdapter);
            responderSummeryAdapter.notifyDataSetChanged();

        }

        else if(title.equalsIgnoreCase("Status Action")) {
            // Status actions are read from the same "complaintPushDto" key as responder pushes, so
            // callers put the action list under that key when the title is "Status Action".
            complaintActionDto= (ArrayList<GetComplaintDtoNew.ComplaintAction>)getIntent().getSerializableExtra("complaintPushDto");
            Log.e("complaint StatusActionDto in activity",""+complaintActionDto.toString());

           statusActionAdapter = new StatusActionAdapter(this,complaintActionDto);
           listViewNews.setAdapter(statusActionAdapter);
           statusActionAdapter.notifyDataSetChanged();

        }

        else if(title.equalsIgnoreCase("View Feedback")) {

            // getReportData returns report JSON text, which Gson maps onto GetComplaintDtoNew; its
            // GRPComplaint list holds one entry per GRP with that GRP's feedback.
            String reportData = myDbHandeler.getReportData();
            Gson gson=new Gson();
            GetComplaintDtoNew dtoReport =gson.fromJson(reportData,GetComplaintDtoNew.class);
            getcomplaintDtoArrayList = dtoReport.getGRPComplaint();
            // The loop never breaks, so if several entries share the id the last one wins: for ids
            // A, B, A and grpId A, the third entry's feedback is used.
            for(int i=0;i<getcomplaintDtoArrayList.size();i++){
                if(getcomplaintDtoArrayList.get(i).getGRPId().equals(grpId)){
                    complaintFeedbackDto=getcomplaintDtoArrayList.get(i).getComplaintFeedback();
                }
            }
            // When no entry matches the stored id, complaintFeedbackDto is still the initial empty
            // list, so the toast is shown and no adapter is set.
            if(complaintFeedbackDto.size()>0){
            viewFeedbackAdapter = new ViewFeedbackAdapter(this,complaintFeedbackDto);
            listViewNews.setAdapter(viewFeedbackAdapter);
            viewFeedbackAdapter.notifyDataSetChanged();
            }
            else{
                Toast.makeText(this,"No feedback found",Toast.LENGTH_SHORT).show();
            }

        }


    }
}

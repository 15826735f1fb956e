/*
 * Shows one level of a category tree that arrives as the JSON text extra "child_arr", reusing the
 * dashboard layout with its header, marquee and QR buttons. Each array item becomes a map holding
 * its title and thumbnail. Items with pdf_path also carry a PDF title, path and QR, while the rest
 * keep their Child array as text under child_arr. The maps go to SubCategoryAdapter in a
 * RecyclerView, and the QR images open QRActivity with a qr_type of WebSite or Contact.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.adapter.SubCategoryAdapter;
import com.valnevo.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity {
    RecyclerView mRecyclerview;
    ArrayList<HashMap<String, String>> mDataList;

    Button btnBack;
    ImageView imgWebSiteQR, imgContactQR;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        PreferenceHelper preferenceHelper = new PreferenceHelper(SubCategoryActivity.this);
        ((TextView) findViewById(R.id.txtHeader)).setText(preferenceHelper.getAppHeader());
        ((TextView) findViewById(R.id.marqueeText)).setSelected(true);
        btnBack = (Button) findViewById(R.id.btnBack);
        imgWebSiteQR = (ImageView) findViewById(R.id.imgWebSiteQR);
        imgContactQR = (ImageView) findViewById(R.id.imgContactQR);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        // A fixed size lets the RecyclerView skip measuring itself again when items change.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());

        mDataList = new ArrayList<>();
        try {
            Bundle bundle = getIntent().getExtras();
            // Without this extra the list stays empty and no items are shown.
            if (bundle != null && bundle.containsKey("child_arr")) {
                String child_arr = bundle.getString("child_arr");
                JSONArray ChildJSON = new JSONArray(child_arr);
                for (int i = 0; i < ChildJSON.length(); i++) {
                    JSONObject jsonData = ChildJSON.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("text", jsonData.getString("title"));
                    map.put("thumb", jsonData.getString("thumb"));
                    // The presence of pdf_path marks a leaf, and pdf_title and pdf_qr must then
                    // exist too, or getString throws.
                    if (jsonData.has("pdf_path")) {
                        map.put("pdf_title", jsonData.getString("pdf_title"));
                        map.put("pdf_path", jsonData.getString("pdf_path"));
                        map.put("pdf_qr", jsonData.getString("pdf_qr"));
                        mDataList.add(map);
                    } else {
                        // Android's getString turns the nested Child array into its JSON text, the
                        // same form in which this screen reads its own extra.
                        map.put("child_arr", jsonData.getString("Child"));
                        mDataList.add(map);
                    }
                }
            }
        }catch (Exception e){}
        SubCategoryAdapter mAdapter = new SubCategoryAdapter(this, mDataList);
        mRecyclerview.setAdapter(mAdapter);

        imgWebSiteQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SubCategoryActivity.this, QRActivity.class);
                i.putExtra("qr_type", "WebSite");
                startActivity(i);
            }
        });
        imgContactQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SubCategoryActivity.this, QRActivity.class);
                i.putExtra("qr_type", "Contact");
                startActivity(i);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

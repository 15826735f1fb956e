package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.adapter.CategoryAdapter;
import com.valnevo.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The product catalogue's top level: the categories of R.string.json_string, read as
 * SubCategoryActivity reads a level, the support button and the header's QR icons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        ((TextView) findViewById(R.id.txtHeader)).setText(preferenceHelper.getAppHeader());
        ((TextView) findViewById(R.id.marqueeText)).setSelected(true);

        ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
        try {
            JSONArray categories = new JSONArray(getString(R.string.json_string));
            for (int i = 0; i < categories.length(); i++) {
                JSONObject jsonData = categories.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("text", jsonData.getString("title"));
                map.put("thumb", jsonData.getString("thumb"));
                if (jsonData.has("pdf_path")) {
                    map.put("pdf_title", jsonData.getString("pdf_title"));
                    map.put("pdf_path", jsonData.getString("pdf_path"));
                    map.put("pdf_qr", jsonData.getString("pdf_qr"));
                } else {
                    map.put("child_arr", jsonData.getString("Child"));
                }
                mDataList.add(map);
            }
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        RecyclerView mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerview.setAdapter(new CategoryAdapter(this, mDataList));

        findViewById(R.id.fabSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SupportRequestActivity.class));
            }
        });
        showQR(R.id.imgWebSiteQR, "WebSite");
        showQR(R.id.imgContactQR, "Contact");
    }

    private void showQR(int iconId, final String qrType) {
        findViewById(iconId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, QRActivity.class);
                intent.putExtra("qr_type", qrType);
                startActivity(intent);
            }
        });
    }
}

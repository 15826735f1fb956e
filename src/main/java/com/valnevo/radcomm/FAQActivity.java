/*
 * Shows an FAQ web page from a fixed server address in a WebView with JavaScript on, under the app
 * header. Two loading indicators run side by side: the WebViewClient keeps its own dialog, shown
 * on the first loaded resource and dismissed when a page finishes, while the WebChromeClient works
 * on the activity's progressDialog field, dismissing it at 100 percent and otherwise updating its
 * message. Links are followed inside the same WebView.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

public class FAQActivity extends AppCompatActivity {
    Button btnBack;
    WebView myWebView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        TextView txtHeader = (TextView)findViewById(R.id.txtHeader);
        txtHeader.setText(preferenceHelper.getAppHeader());

        btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myWebView =findViewById(R.id.webkit);
        // JavaScript is off by default in a WebView; this turns it on for every page loaded here,
        // including links followed from the FAQ.
        myWebView.getSettings().setJavaScriptEnabled(true);

        // Created with the app's dialog style but not shown here; the chrome client below reads
        // and updates this same field.
        progressDialog =new ProgressDialog(this,R.style.mAlertDialog);
        myWebView.setWebViewClient(new WebViewClient()
        {
           // Separate from the activity's dialog; only used for resource loading
           ProgressDialog progressDialog;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link into this view and returning true keeps navigation inside the
                // app instead of handing the URL to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url)
            {
                // The dialog is made once; onPageFinished dismisses it but leaves the field set,
                // so later resource loads, even on a new page, do not show it again.
                if (progressDialog == null)
                {
                    progressDialog = new ProgressDialog(FAQActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Dismiss is wrapped so that a failure, such as the activity window having gone,
                // is only printed instead of escaping the page callback.
                try
                {
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        myWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                super.onProgressChanged(view, progress);

                // At 100 the dialog is dismissed. Below 100, a new dialog is created and shown
                // only if the field is null; otherwise its message becomes the progress value, so
                // 40 shows "A: 40".
                if (progress == 100)
                {
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                }
                else
                {
                    if (progressDialog == null)
                    {
                        progressDialog = new ProgressDialog(FAQActivity.this);
                        progressDialog.setMessage("A: Loading...");
                        progressDialog.show();
                    }
                    else
                    {
                        progressDialog.setMessage("A: " + String.valueOf(progress));
                    }
                }
            }
        });

         // Loading starts last, after both clients are attached, so the first page already goes
         // through them.
         myWebView.loadUrl("https://app.example/uploads/faq/faq.html");
    }
}

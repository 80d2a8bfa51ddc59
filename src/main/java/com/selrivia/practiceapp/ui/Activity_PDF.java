/*
 * Shows a PDF in a PDFView, loaded from the app's assets or, when the launching intent's "source"
 * extra is "web", downloaded over HTTP on a background task. The intent supplies the header title
 * ("course_name") and the asset path or URL ("file_name"). Each resume re-reads the intent, shows
 * a wait dialog and starts a new load. The viewer's render or error callback dismisses the dialog,
 * and errors appear as a short toast.
 */
package com.selrivia.practiceapp.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.selrivia.aspiring.R;
import com.selrivia.practiceapp.relaseconstant.AppConfig;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Activity_PDF extends BaseUI {
    private PDFView mPDF;
    private String mPath=null,id=null;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        findViewById(R.id.header_layout).setBackgroundColor(Color.parseColor(AppConfig.HEADER_BACKGROUND_COLOR));
        header_tv = findViewById(R.id.header_tv);
        header_tv.setText(getIntent().getStringExtra("course_name"));

    }


    /**
     * Takes a View so it fits the signature Android needs for a layout onClick handler; like the
     * back key, it just finishes the activity.
     */
    public void BackPressed(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();

        String filename= getIntent().getStringExtra("file_name");
        // Defaults to the asset path when no "source" extra is given; any value other than "web",
        // in any letter case, also loads from assets.
        String source = "file";
        if(getIntent().hasExtra("source"))
            source = getIntent().getStringExtra("source");

        mPDF = findViewById(R.id.pdfView);
        progDialogShow("Please wait...");

        if(source.equalsIgnoreCase("web")) {
            LOADURL loadurl = new LOADURL();
            loadurl.execute(filename);
        }else {
        // file_name is appended to the asset folder, so "java.pdf" opens
        // Interviewprep/src/java.pdf.
        mPDF.fromAsset("Interviewprep/src/"+filename).enableSwipe(true)
                .swipeHorizontal(false)
                .pageSnap(true)
                .onRender(nbPages -> {
                    progDialogDismiss();

                })
                .onError(t -> {
                    progDialogDismiss();
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                })
                .autoSpacing(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .enableAntialiasing(false)
                .spacing(0)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
        }

    }


    /**
     * Runs the download off the UI thread and passes the resulting stream, or null, to
     * onPostExecute on the UI thread. mError keeps the IOException so its message can be shown
     * there.
     */
    public class LOADURL  extends AsyncTask<String, Void, InputStream>{
        private ProgressDialog progressDialog;
        private IOException mError;
        public LOADURL(){
             }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected InputStream doInBackground(String... arg0) {
            URL url = null;
            HttpURLConnection urlConnection = null;
            try {
                // Only spaces are escaped, so a name such as "My File.pdf" becomes
                // "My%20File.pdf"; other characters go into the URL unchanged.
                url = new URL(arg0[0].replaceAll(" ", "%20"));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.getResponseCode();
                urlConnection.getResponseMessage();

                // Only HTTP 200 yields a stream. Any other status, or an IOException, closes the
                // connection and hands null to onPostExecute, which shows the IOException's message.
                if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                    return new BufferedInputStream(urlConnection.getInputStream());
                }else{
                    urlConnection.disconnect();
                    return null;
                }

            } catch (IOException e) {
                mError = e;
                if (urlConnection != null)
                    urlConnection.disconnect();
                return null;
            }
        }

        @Override
        protected void onPostExecute(InputStream response) {
            // Unlike the asset load, this path also enables page fling and antialiasing.
            mPDF.fromStream(response).enableSwipe(true).swipeHorizontal(false).pageSnap(true).onRender(nbPages -> {
                progDialogDismiss();
            }).onError(t -> {
                progDialogDismiss();
                // When a download exception was recorded, its message takes priority over the
                // viewer's own error message.
                Toast.makeText(mContext, mError != null ? mError.getMessage() : t.getMessage(), Toast.LENGTH_SHORT).show();
            }).autoSpacing(false).pageFling(true).enableDoubletap(true).defaultPage(0).enableAnnotationRendering(true).enableAntialiasing(true).spacing(0).pageFitPolicy(FitPolicy.BOTH).load();

        }
    }

}

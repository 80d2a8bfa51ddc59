/*
 * Runs the PDF screen under Robolectric as a manual check that asserts nothing. It builds the
 * intent from system properties, drives Activity_PDF through setup and waits for its progress
 * dialog to close. It then prints the header text, followed by either the latest toast's text or
 * the PDF view's page count.
 */
package com.selrivia.practiceapp;

import android.content.Intent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.selrivia.aspiring.R;
import com.selrivia.practiceapp.ui.Activity_PDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host (see README): Robolectric creates the app from its manifest, this
 * opens Activity_PDF with -Dcourse_name, -Dfile_name and -Dsource and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void openPdf() throws Exception {
        // Unset properties fall back to "Course" for course_name and an empty file_name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_PDF.class)
                .putExtra("course_name", System.getProperty("course_name", "Course"))
                .putExtra("file_name", System.getProperty("file_name", ""));
        // source is added only when the property is set, so otherwise the screen sees no source
        // extra at all.
        if (System.getProperty("source") != null)
            intent.putExtra("source", System.getProperty("source"));
        // setup drives the activity through create, start and resume before the screen is
        // returned.
        Activity_PDF screen = Robolectric.buildActivity(Activity_PDF.class, intent).setup().get();
        // Returns as soon as the latest dialog is not showing, or after 200 rounds of 50 ms each.
        AppStart.waitForDialog();

        System.out.println("Header: " + ((TextView) screen.findViewById(R.id.header_tv)).getText());
        // Any toast is reported as an error, and the page count is then not printed.
        if (ShadowToast.getLatestToast() != null)
            System.out.println("Error toast: " + ShadowToast.getTextOfLatestToast());
        else
            System.out.println("Pages: " + ((PDFView) screen.findViewById(R.id.pdfView)).getPageCount());
    }
}

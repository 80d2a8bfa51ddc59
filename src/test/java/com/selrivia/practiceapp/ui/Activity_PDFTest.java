/*
 * Drives Activity_PDF through Robolectric with an intent carrying the course name, a file name and
 * an optional source, then checks the page count of the PDF view, the header and any error toast.
 * With no source or with "file", the file is expected from the app's assets under
 * Interviewprep/src. With "WEB" or "web", it is fetched over HTTP from a local server that the
 * test starts. stop shuts that server and calls AppStart.forget after each test.
 */
package com.selrivia.practiceapp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.selrivia.aspiring.R;
import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Activity_PDFTest {
    private HttpServer server;

    @After
    public void stop() throws Exception {
        if (server != null)
            server.stop(0);
        AppStart.forget();
    }

    /**
     * Builds the screen through its full setup, then waits on the loading dialog and asserts it
     * has closed, so each caller checks the screen only after the load has finished or failed.
     */
    private Activity_PDF open(String fileName, String source) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_PDF.class)
                .putExtra("course_name", "Interview skills").putExtra("file_name", fileName);
        if (source != null)
            intent.putExtra("source", source);
        Activity_PDF screen = Robolectric.buildActivity(Activity_PDF.class, intent).setup().get();
        AppStart.waitForDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    // Serves the test's 3-page PDF at "/docs/three pages.pdf" on this machine; any other path is 404.
    private String serve() throws Exception {
        byte[] pdf = Files.readAllBytes(Paths.get("src/test/apk/assets/Interviewprep/src/three_pages.pdf"));
        // Port 0 lets the system pick a free port, which is read back below to build the base URL,
        // so repeated runs don't clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/docs/three pages.pdf");
            // A length of -1 sends the 404 with no body; the body stream is still closed in every
            // case so the exchange completes.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? pdf.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found)
                    body.write(pdf);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/docs/";
    }

    @Test
    public void assetPdfLoadsUnderTheHeader() throws Exception {
        Activity_PDF screen = open("three_pages.pdf", null);

        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, ((PDFView) screen.findViewById(R.id.pdfView)).getPageCount());
        assertEquals("Interview skills", ((TextView) screen.findViewById(R.id.header_tv)).getText().toString());
        assertEquals(Color.parseColor(AppConfig.HEADER_BACKGROUND_COLOR),
                ((ColorDrawable) screen.findViewById(R.id.header_layout).getBackground()).getColor());
    }

    @Test
    public void missingAssetShowsTheError() throws Exception {
        open("missing.pdf", "file");

        // The expected toast is the asset path tried: the Interviewprep/src folder joined with the
        // file name.
        assertEquals("Interviewprep/src/missing.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPdfLoadsFromItsUrl() throws Exception {
        // The server compares the decoded request path, so the space in the name must reach it as
        // the same "three pages.pdf".
        Activity_PDF screen = open(serve() + "three pages.pdf", "WEB");

        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, ((PDFView) screen.findViewById(R.id.pdfView)).getPageCount());
    }

    @Test
    public void webPdfNotFoundShowsTheError() throws Exception {
        // Lower-case "web" is expected to take the web path too; the expected toast is the message
        // the PDF view gives when it has no stream to read.
        open(serve() + "missing.pdf", "web");

        assertEquals("No document to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backControlFinishesTheScreen() throws Exception {
        Activity_PDF screen = open("three_pages.pdf", null);

        ((ViewGroup) screen.findViewById(R.id.header_layout)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }
}

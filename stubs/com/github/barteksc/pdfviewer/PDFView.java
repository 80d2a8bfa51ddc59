/*
 * Stand-in for the PDF viewer library's PDFView, a renderer whose native Pdfium libraries cannot
 * load on the JVM. Written from the app's calls: it opens the document from the assets or a stream,
 * parses it with PDFBox to count its pages and calls the render or error listener. It draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public class PDFView extends View {
    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    public int getPageCount() {
        return mPageCount;
    }

    public class Configurator {
        private final String mAssetName;
        private final InputStream mStream;
        private IntConsumer mOnRender;
        private Consumer<Throwable> mOnError;

        private Configurator(String assetName, InputStream stream) {
            mAssetName = assetName;
            mStream = stream;
        }

        public Configurator onRender(IntConsumer onRender) {
            mOnRender = onRender;
            return this;
        }

        public Configurator onError(Consumer<Throwable> onError) {
            mOnError = onError;
            return this;
        }

        // Display settings: nothing is drawn, so they are taken and left.
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator pageFling(boolean fling) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        /**
         * Here the document is parsed on the calling thread and nothing is drawn, whereas the
         * library decodes in a background task and renders pages; a null stream gives the error
         * "No document to open".
         */
        public void load() {
            try (InputStream in = mAssetName != null ? getContext().getAssets().open(mAssetName) : mStream) {
                if (in == null)
                    throw new IOException("No document to open");
                try (PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                    mPageCount = document.getNumberOfPages();
                }
            } catch (Exception e) {
                if (mOnError != null)
                    mOnError.accept(e);
                return;
            }
            if (mOnRender != null)
                mOnRender.accept(mPageCount);
        }
    }
}

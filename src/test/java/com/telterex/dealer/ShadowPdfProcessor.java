package com.telterex.dealer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for pdfium, which PdfRenderer (SDK 35) reaches through its delegate PdfProcessor and
 * which the JVM host lacks (PdfProcessor.create also detaches the descriptor's raw fd, which
 * Robolectric cannot do). The real PdfRenderer and Page run on top: the document opens, its page
 * count is the number of /Type /Page objects in the file, each page is as large as its MediaBox
 * (in points), and a page renders blank (the bitmap stays as the caller filled it).
 */
@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    /** Width and height in points of each page; null while no document is open. */
    private List<int[]> pages;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // read without closing: the descriptor stays the caller's
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) >= 0) { }
        String pdf = new String(bytes.array(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("Unable to load the document!");
        Matcher box = MEDIA_BOX.matcher(pdf);
        int[] inherited = box.find() ? size(box) : new int[]{612, 792};
        List<int[]> found = new ArrayList<>();
        Matcher page = PAGE.matcher(pdf);
        while (page.find()) {
            int start = pdf.lastIndexOf(" obj", page.start());
            int end = pdf.indexOf("endobj", page.end());
            Matcher own = MEDIA_BOX.matcher(pdf.substring(Math.max(start, 0), end < 0 ? pdf.length() : end));
            found.add(own.find() ? size(own) : inherited);
        }
        pages = found;
    }

    private static int[] size(Matcher box) {
        double x0 = Double.parseDouble(box.group(1)), y0 = Double.parseDouble(box.group(2));
        double x1 = Double.parseDouble(box.group(3)), y1 = Double.parseDouble(box.group(4));
        return new int[]{(int) Math.abs(x1 - x0), (int) Math.abs(y1 - y0)};
    }

    private List<int[]> open() {
        if (pages == null) throw new IllegalStateException("Document is closed!");
        return pages;
    }

    @Implementation
    protected int getNumPages() {
        return open().size();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return open().get(pageNum)[0];
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return open().get(pageNum)[1];
    }

    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect destClip, Matrix transform,
                              RenderParams params, boolean renderFormFields) {
        open().get(pageNum);
    }

    @Implementation
    protected void retainPage(int pageNum) {
        open();
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    @Implementation
    protected boolean scaleForPrinting() {
        return false;
    }

    @Implementation
    protected int getDocumentLinearizationType() {
        return 0;
    }

    @Implementation
    protected int getPdfFormType() {
        return 0;
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        pages = null;
    }
}

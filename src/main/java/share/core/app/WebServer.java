/*
 * Answers every non-POST request with an HTML page showing ClipboardHolder's text and an upload
 * form, and treats POST as a multipart upload. parseBody writes each uploaded part to a temporary
 * file, and serve copies each one into the downloads folder under the file name the browser sent.
 * It then lists the saved names. Both the clipboard text and the names are HTML-escaped before
 * they go into the page.
 */
package share.core.app;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the clipboard page on GET and saves the files that its form posts.
 */
public class WebServer extends NanoHTTPD {
    private final Context context;

    /**
     * The port is only recorded here; NanoHTTPD listens once its start method is called.
     */
    public WebServer(Context context, int port) {
        super(port);
        this.context = context;
    }

    /** The folder that received files go to and the Downloads tab lists. */
    public static File downloads(Context context) {
        // The same app-specific folder is written by serve and listed by DownloadsFragment, so
        // both always agree on the location.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (session.getMethod() != Method.POST) {
            return page("<h3>Clipboard</h3><pre>" + TextUtils.htmlEncode(ClipboardHolder.clipboardText)
                    + "</pre><form method=\"post\" enctype=\"multipart/form-data\">"
                    + "<input type=\"file\" name=\"file\" multiple><input type=\"submit\" value=\"Send\"></form>");
        }
        StringBuilder saved = new StringBuilder();
        try {
            Map<String, String> files = new HashMap<>();
            // parseBody fills the map from form field key to temporary file path; the sent file
            // name is read back from the parameters under the same key.
            session.parseBody(files);
            for (Map.Entry<String, String> file : files.entrySet()) {
                List<String> names = session.getParameters().get(file.getKey());
                // Strips everything up to the last slash or backslash, so "C:\docs\a.txt" becomes
                // "a.txt"; a key with no parameter gives an empty name.
                String name = names == null ? "" : names.get(0).replaceAll(".*[/\\\\]", "");
                // Parts without a usable name are skipped and count as not saved.
                if (name.isEmpty()) {
                    continue;
                }
                // FileOutputStream truncates, so a file with the same name as an earlier upload is
                // overwritten.
                try (InputStream in = new FileInputStream(file.getValue());
                     OutputStream out = new FileOutputStream(new File(downloads(context), name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                saved.append("<li>").append(TextUtils.htmlEncode(name)).append("</li>");
            }
        } catch (ResponseException e) {
            // A malformed body gets the HTTP status that NanoHTTPD attaches to its exception.
            return newFixedLengthResponse(e.getStatus(), MIME_PLAINTEXT, e.getMessage());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Upload failed: " + e.getMessage());
        }
        // If no part carried a file name, nothing was written and the request is answered with
        // 400.
        if (saved.length() == 0) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "No file sent");
        }
        return page("<h3>Saved</h3><ul>" + saved + "</ul><a href=\"/\">Back</a>");
    }

    /**
     * The one-argument newFixedLengthResponse answers 200 with text/html; the charset meta keeps
     * non-ASCII names readable.
     */
    private static Response page(String body) {
        return newFixedLengthResponse("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Share</title></head><body>" + body + "</body></html>");
    }
}

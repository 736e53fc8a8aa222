/*
 * Creating an instance is the whole call: the constructor builds and shows a non-cancellable
 * progress dialog, which needs the UI thread, and starts a background thread that does the network
 * and file work. That thread then posts one step back to the UI thread, which closes the dialog
 * and either opens the file or shows a toast. A file with the same name in the folder is
 * overwritten, because FileOutputStream truncates it.
 */
package com.peltano.nashik.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a report file (a PDF) as soon as it is created, into
 * Documents/ClassGlobal.DIRECTORY_NAME under the app's external files, named after the URL's last
 * path segment, and then opens it with ClassGlobal.openPDF.
 */
public class DownloadTaskNew {
    private final Activity activity;
    private final String downloadUrl;
    private final String fileName;
    private final ProgressDialog progressDialog;

    public DownloadTaskNew(Activity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        // The file name is the URL's last path segment, so ".../reports/stock.pdf" is saved as
        // "stock.pdf".
        this.fileName = Uri.parse(downloadUrl).getLastPathSegment();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading " + fileName);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The thread holds a reference to this instance, so it stays alive until download finishes
        // even if the caller drops it.
        new Thread(this::download).start();
    }

    private void download() {
        boolean done;
        HttpURLConnection connection = null;
        try {
            File directory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ClassGlobal.DIRECTORY_NAME);
            // mkdirs returns false when the folder already exists, so it is tried only when the
            // folder is missing.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Any status other than 200 counts as a failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + downloadUrl);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(directory, fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            done = true;
        } catch (IOException e) {
            e.printStackTrace();
            done = false;
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The lambda can capture only effectively final locals, so the outcome is copied here.
        final boolean downloaded = done;
        activity.runOnUiThread(() -> {
            // Dismissing the dialog of a destroyed activity is skipped, but the open or the toast
            // still follows.
            if (progressDialog.isShowing() && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
            if (downloaded) {
                ClassGlobal.openPDF(fileName, activity);
            } else {
                Toast.makeText(activity, "Download failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Stand-in for the com.boge.update app-update library, which Maven Central does not serve: only
 * the members this app calls. start() downloads the model's URL on a background thread into the
 * app's external files folder (the cache folder when there is none), named after the URL's last
 * path segment, with a horizontal progress dialog. The file is left there: nothing is installed.
 */
package com.boge.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.boge.update.entity.VersionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateWrapper {

    private final Context context;
    private final VersionModel model;
    private final boolean mustUpdate;
    private volatile boolean cancelled;

    private UpdateWrapper(Builder builder) {
        context = builder.context;
        model = builder.model;
        mustUpdate = builder.mustUpdate;
    }

    public static class Builder {
        private final Context context;
        private VersionModel model;
        private boolean mustUpdate;

        /** The app hands over the model itself, so checkUrl (null in the app) is not fetched. */
        public Builder(Context context, String checkUrl) {
            this.context = context;
        }

        public Builder model(VersionModel model) {
            this.model = model;
            return this;
        }

        /** A forced update's dialog cannot be cancelled; otherwise cancelling stops the download. */
        public Builder isMustUpdate(boolean mustUpdate) {
            this.mustUpdate = mustUpdate;
            return this;
        }

        public UpdateWrapper build() {
            return new UpdateWrapper(this);
        }
    }

    public void start() {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(model.getUpdateTitle());
        dialog.setMessage(model.getContent());
        dialog.setMax(100);
        dialog.setCancelable(!mustUpdate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> cancelled = true);
        dialog.show();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = null;
            boolean done = false;
            try {
                URL url = new URL(model.getUrl());
                String path = url.getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                File dir = context.getExternalFilesDir(null);
                file = new File(dir != null ? dir : context.getCacheDir(), name.isEmpty() ? "update.apk" : name);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                try {
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    long total = conn.getContentLengthLong();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        int shown = -1;
                        int n;
                        while (!cancelled && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                main.post(() -> dialog.setProgress(percent));
                            }
                        }
                    }
                    done = !cancelled;
                } finally {
                    conn.disconnect();
                }
            } catch (IOException e) {
                // A bad URL, a failed connection or a non-200 answer: the partial file is removed below.
            }
            if (!done && file != null) {
                file.delete();
            }
            final boolean ok = done;
            main.post(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!cancelled) {
                    Toast.makeText(context, ok ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}

// Stand-in for AndroidVideoCache: keeps downloaded videos in the app cache and hands out file:// URLs for cached ones.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    private final int maxCacheFilesCount;
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    private HttpProxyCacheServer(File cacheDir, int maxCacheFilesCount) {
        this.cacheDir = cacheDir;
        this.maxCacheFilesCount = maxCacheFilesCount;
    }

    /**
     * Returns a file:// URL when the video is already cached; otherwise returns the URL itself
     * and starts caching it in the background, so later calls get the local copy.
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = cacheFile(url);
        if (file.isFile() && file.length() > 0) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (downloading.add(url)) {
            executor.execute(() -> {
                try {
                    download(url, file);
                    trim();
                } catch (Exception e) {
                    Log.w(TAG, "Caching failed: " + url, e);
                } finally {
                    downloading.remove(url);
                }
            });
        }
        // An uncached video gets its own remote URL back here, not a local proxy URL, so playback
        // streams from the network while the one background download fills the cache.
        return url;
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String extension = "";
        if (path != null && path.lastIndexOf('.') >= 0) {
            extension = path.substring(path.lastIndexOf('.'));
        }
        return new File(cacheDir, md5(url) + extension);
    }

    private void download(String url, File file) throws Exception {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + cacheDir);
        }
        File temp = new File(file.getPath() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!temp.renameTo(file)) {
                throw new IllegalStateException("Cannot move " + temp + " to " + file);
            }
        } finally {
            connection.disconnect();
            temp.delete();
        }
    }

    /** Deletes the least recently used files beyond the file count limit. */
    private void trim() {
        File[] files = cacheDir.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null || files.length <= maxCacheFilesCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
            files[i].delete();
        }
    }

    private static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private final File cacheDir;
        /**
         * The default limit here is 100 files, whereas the library's default caps the cache at 512
         * MB of total size.
         */
        private int maxCacheFilesCount = 100;

        public Builder(Context context) {
            File base = context.getExternalCacheDir();
            cacheDir = new File(base != null ? base : context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheFilesCount);
        }
    }
}

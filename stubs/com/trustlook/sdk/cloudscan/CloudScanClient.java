package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Trustlook cloud-scan SDK's CloudScanClient (the SDK is not served). It asks no
 * server: a worker thread walks the given folders (folder scan) or the installed non-system apps'
 * APKs (quick scan), scores each item by a local rule on its first bytes and reports to the listener
 * on the main thread; cancelScan() stops this client's scans (before the next item, or before they start). */
public class CloudScanClient {
    /** The EICAR anti-virus test string: any file holding it scores as a threat. */
    public static final byte[] EICAR = ("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*")
            .getBytes(StandardCharsets.US_ASCII);
    public static final int SCORE_THREAT = 9;
    public static final int SCORE_EXECUTABLE = 6;
    public static final int ERROR_FOLDER = 1;
    static final int HEAD_BYTES = 1 << 20;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;

    CloudScanClient(Builder builder) {
        context = builder.context.getApplicationContext();
    }

    public void startFolderScan(List<String> folders, CloudScanListener listener) {
        new Thread(() -> {
            List<AppInfo> items = new ArrayList<>();
            for (String folder : folders) {
                File root = new File(folder);
                if (!root.isDirectory()) {
                    mainHandler.post(() -> listener.onScanError(ERROR_FOLDER, "cannot read " + folder));
                    return;
                }
                collect(root, items);
            }
            scan(items, listener);
        }, "cloud-scan-folders").start();
    }

    public void startQuickScan(CloudScanListener listener) {
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            List<AppInfo> items = new ArrayList<>();
            for (ApplicationInfo app : pm.getInstalledApplications(0)) {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                AppInfo info = new AppInfo(app.packageName);
                info.setAppName(String.valueOf(pm.getApplicationLabel(app)));
                info.setApkPath(app.sourceDir);
                items.add(info);
            }
            scan(items, listener);
        }, "cloud-scan-apps").start();
    }

    public void cancelScan() {
        canceled = true;
    }

    private void collect(File dir, List<AppInfo> items) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, items);
            } else {
                AppInfo info = new AppInfo("");
                info.setAppName(child.getName());
                info.setApkPath(child.getAbsolutePath());
                items.add(info);
            }
        }
    }

    private void scan(List<AppInfo> items, CloudScanListener listener) {
        mainHandler.post(listener::onScanStarted);
        int total = items.size();
        for (int i = 0; i < total && !canceled; i++) {
            AppInfo info = items.get(i);
            info.setScore(score(info.getApkPath()));
            int done = i + 1;
            mainHandler.post(() -> listener.onScanProgress(done, total, info));
        }
        mainHandler.post(canceled ? listener::onScanCanceled : () -> listener.onScanFinished(items));
    }

    /**
     * The local rule on the first MiB of the file: the EICAR test string anywhere scores 9, an ELF
     * or DEX executable header 6 (code lying outside an app), anything else, or an unreadable
     * file, 0.
     */
    public static int score(String path) {
        if (path == null) {
            return 0;
        }
        byte[] head = new byte[(int) Math.min(new File(path).length(), HEAD_BYTES)];
        int length = 0;
        try (InputStream in = new FileInputStream(path)) {
            int n;
            while (length < head.length && (n = in.read(head, length, head.length - length)) > 0) {
                length += n;
            }
        } catch (IOException e) {
            return 0;
        }
        if (indexOf(head, length, EICAR) >= 0) {
            return SCORE_THREAT;
        }
        if (startsWith(head, length, new byte[]{0x7f, 'E', 'L', 'F'})
                || startsWith(head, length, new byte[]{'d', 'e', 'x', '\n'})) {
            return SCORE_EXECUTABLE;
        }
        return 0;
    }

    static boolean startsWith(byte[] data, int length, byte[] magic) {
        return length >= magic.length && indexOf(data, magic.length, magic) == 0;
    }

    static int indexOf(byte[] data, int length, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Region and timeouts are for the server, which this stand-in does not ask: they are accepted only. */
    public static class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRegion(Region region) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }
}

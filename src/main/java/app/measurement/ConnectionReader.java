/*
 * A network task with a static helper that reads a connection's whole response body into memory,
 * and it reports that no compression is used.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionReader extends NetworkTask {
    public ConnectionReader(ServiceContext serviceContext) {
        super(serviceContext);
    }

    /**
     * Copies the input stream in 1024-byte chunks until read returns 0 or -1, then returns the
     * collected bytes; a 2500-byte body arrives as 1024, 1024 and 452. The stream is closed in
     * finally even when a read throws, and stays unopened if getInputStream itself throws.
     */
    public static byte[] reader(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }
}

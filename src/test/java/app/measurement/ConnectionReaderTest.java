/*
 * Checks that ConnectionReader.reader returns the full response body of an HttpURLConnection, byte
 * for byte. The body is served by a JDK HttpServer on a loopback port.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public class ConnectionReaderTest {
    @Test
    public void readsTheWholeResponseBodyFromALoopbackServer() throws Exception {
        // The 2500 bytes hold i mod 256, so a short, repeated or misordered read fails the array
        // comparison.
        byte[] body = new byte[2500];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            assertArrayEquals(body, ConnectionReader.reader(connection));
            connection.disconnect();
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}

/*
 * Tests the upload path of a CCT backend, driven through the dispatcher's apply with code 2. Each
 * test starts a JDK HttpServer on a free loopback port. Its /log handler records the
 * Content-Encoding and X-Goog-Api-Key headers and the gunzipped request body. It then replies with
 * a chosen status, an optional Location header and an optional gzipped JSON body. The tests check
 * the returned code, the parsed next-request wait, the redirect URL and what the server received.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cct.CctBackend;
import cct.HttpRequest;
import cct.HttpResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackDispatcherUploadTest {
    /**
     * Stub encoder that wraps the object's string form as the logRequest value. It throws
     * EncodingException on null, which the last test uses to reach the 400 result.
     */
    private final DataEncoder encoder = new DataEncoder() {
        @Override
        public void encode(Object obj, Writer writer) throws IOException {
            if (obj == null) {
                throw new EncodingException("Nothing to encode");
            }
            writer.write(encode(obj));
            writer.flush();
        }

        @Override
        public String encode(Object obj) {
            return "{\"logRequest\":\"" + obj + "\"}";
        }
    };
    private HttpServer server;
    private String receivedBody;
    private String receivedEncoding;
    private String receivedKey;

    private URL serve(int status, byte[] body, String location) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            receivedEncoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            receivedKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The body is read through GZIPInputStream, so the test relies on the backend gzipping
            // its request.
            receivedBody = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            if (body != null) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            }
            // A length of -1 tells HttpServer there is no response body; otherwise the exact byte
            // count is declared.
            exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private HttpResponse send(URL url, String apiKey) {
        // Code 2 selects the upload, and batch-1 is the object the stub encoder wraps into the
        // body.
        return (HttpResponse) new CallbackDispatcher(new CctBackend(encoder, 5000), 2).apply(new HttpRequest(url, "batch-1", apiKey));
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void uploadSendsGzipJsonAndReadsTheNextRequestWait() throws IOException {
        URL url = serve(200, gzip("{\"nextRequestWaitMillis\":\"2500\"}"), null);

        HttpResponse response = send(url, "key-1");

        assertEquals(200, response.code);
        // The wait arrives as the JSON string "2500" and is expected back as the long 2500.
        assertEquals(2500L, response.nextRequestMillis);
        assertNull(response.redirectUrl);
        assertEquals("gzip", receivedEncoding);
        assertEquals("key-1", receivedKey);
        assertEquals("{\"logRequest\":\"batch-1\"}", receivedBody);
    }

    @Test
    public void redirectsAndErrorsReturnWithoutAWait() throws IOException {
        URL url = serve(302, null, "http://127.0.0.1/moved");
        HttpResponse redirect = send(url, null);
        assertEquals(302, redirect.code);
        assertEquals(new URL("http://127.0.0.1/moved"), redirect.redirectUrl);
        // With a null key, the header is expected to be absent from the request.
        assertNull(receivedKey);
        // Stopped before serve is called again, because that call replaces the field and the first
        // server could no longer be stopped.
        server.stop(0);

        HttpResponse error = send(serve(503, null, null), null);
        assertEquals(503, error.code);
        // With no response body, the wait is expected to stay 0.
        assertEquals(0L, error.nextRequestMillis);
    }

    @Test
    public void aBodyThatCannotBeEncodedIsABadRequest() throws IOException {
        // A null body makes the encoder throw. The backend is expected to report that as 400 with
        // no wait.
        HttpResponse response = (HttpResponse) new CallbackDispatcher(new CctBackend(encoder, 5000), 2).apply(new HttpRequest(serve(200, null, null), null, null));
        assertEquals(400, response.code);
        assertEquals(0L, response.nextRequestMillis);
    }
}

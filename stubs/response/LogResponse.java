package response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

// Stand-in for datatransport's cct LogResponse: the wait the server asks for before the next request.
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader in) throws IOException {
        try (JsonReader reader = new JsonReader(in)) {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    return new LogResponse(reader.peek() == JsonToken.STRING ? Long.parseLong(reader.nextString()) : reader.nextLong());
                }
                reader.skipValue();
            }
        }
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}

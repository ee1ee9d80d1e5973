package cct;

import com.google.firebase.encoders.DataEncoder;

// Stand-in for datatransport's CctTransportBackend: the request encoder and the read timeout.
public final class CctBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}

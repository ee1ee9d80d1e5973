package metrics;

import java.util.Map;

// Stand-in for datatransport's ClientMetrics: dropped-event counts per log source and reason in a window.
public final class ClientMetrics {
    public final Map<String, Map<Integer, Long>> droppedBySource;
    public final long windowStartMs;
    public final long windowEndMs;

    public ClientMetrics(Map<String, Map<Integer, Long>> droppedBySource, long windowStartMs, long windowEndMs) {
        this.droppedBySource = droppedBySource;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}

package builders;

import java.util.Map;

import metrics.ClientMetrics;

// Stand-in for datatransport's ClientMetrics.Builder; kind 10 is the client-metrics builder.
public final class MetricsBuilder {
    public final int kind;
    public Map<String, Map<Integer, Long>> droppedBySource;
    public long windowStartMs;
    public long windowEndMs;

    public MetricsBuilder(int kind) {
        this.kind = kind;
    }

    public ClientMetrics build() {
        return new ClientMetrics(droppedBySource, windowStartMs, windowEndMs);
    }
}

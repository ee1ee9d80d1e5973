package work;

import androidx.work.WorkRequest;

/** A work request that runs once, as WorkManager enqueues it. */
public final class OneTimeRequest extends WorkRequest {
    public OneTimeRequest(RequestBuilder builder) {
        // Id, spec and tags come from the builder that built it.
        super(builder.id, builder.workSpec, builder.tags);
    }
}

package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** Builder of a work request: a fresh id, its WorkSpec (set initialDelay on it) and tags. */
public abstract class RequestBuilder {
    /**
     * Fixed per builder, so every request built from it has this id.
     */
    public final UUID id = UUID.randomUUID();
    public final WorkSpec workSpec;
    public final Set<String> tags = new LinkedHashSet<>();

    public RequestBuilder(Class<? extends ListenableWorker> workerClass) {
        // The spec is keyed by the same id, as a string.
        workSpec = new WorkSpec(id.toString(), workerClass.getName());
        // The worker's class name is always one of the tags.
        tags.add(workerClass.getName());
    }

    public abstract OneTimeRequest build();
}

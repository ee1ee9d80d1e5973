package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for Firebase Remote Config's ConfigCacheClient: the in-memory copy of the cached configs.
public final class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;

    /** After a container is written: it becomes the in-memory copy when asked, and is the result. */
    public static Task<ConfigContainer> onWritten(ConfigCacheClient client, boolean updateInMemory, ConfigContainer container, Void written) {
        if (updateInMemory) {
            client.cachedContainerTask = Tasks.forResult(container);
        }
        return Tasks.forResult(container);
    }
}

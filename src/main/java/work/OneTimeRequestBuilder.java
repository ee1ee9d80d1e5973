/*
 * Builder whose build hands itself to OneTimeRequest, which copies its id, WorkSpec and tags.
 */
package work;

import androidx.work.ListenableWorker;

public final class OneTimeRequestBuilder extends RequestBuilder {
    public OneTimeRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    @Override
    public final OneTimeRequest build() {
        return new OneTimeRequest(this);
    }
}

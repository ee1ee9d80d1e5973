package task;

import android.app.Activity;
import android.content.Intent;

import com.lib.base.activity.PerNoticeActivity;

/** Work posted to run later on the main looper; kind picks the body. */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PendingTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // Shown over the settings screen just opened, telling which permission to grant there.
                Activity activity = (Activity) target;
                Intent intent = new Intent(activity, PerNoticeActivity.class);
                // The extra key contains a space, and the receiving activity must read exactly the
                // same string.
                intent.putExtra("permission name", (String) arg);
                activity.startActivity(intent);
                return;
            }
            case 18:
                // The app manager's groups, handed to its screen on the main looper.
                ((app.util.CallbackDispatcher) target).apply(arg);
                return;
            default:
                // Only kinds 6 and 18 are handled. Any other kind throws when the task runs, not
                // when it is posted.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

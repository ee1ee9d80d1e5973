package app.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play services measurement's flag registry (not served): every ConfigFlags created.
 */
public final class AppConstants {
    public static final List flags = new CopyOnWriteArrayList();

    private AppConstants() {
    }
}

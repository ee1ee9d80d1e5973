package paths;

import java.util.ArrayList;
import java.util.List;

/** The folder lists handed to the cloud scan. */
public final class PathLists {
    public static List<String> of(String path) {
        // A mutable list, so callers may add more folders.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return paths;
    }
}

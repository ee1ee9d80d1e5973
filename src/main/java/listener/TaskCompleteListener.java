package listener;

/** Listener a TaskCompleteAnimView accepts; the view keeps none and calls nothing on it. */
public interface TaskCompleteListener {
}

package app.util;

/**
 * The side-channel manager that NotificationHelper holds (NotificationManagerCompat's); the app keeps
 * the reference only and calls none of its members.
 */
public final class NotificationDispatcher {
}

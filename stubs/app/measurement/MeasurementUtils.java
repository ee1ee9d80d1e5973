package app.measurement;

import android.os.Bundle;
import android.os.Parcelable;

import component.Component;

import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for Play services measurement's parameter utilities (not served): parameter name and
 * value checks, merging default parameters and the per-event parameter limit.
 */
public final class MeasurementUtils extends Component {
    private static final int MAX_NAME_LENGTH = 40;
    private static final int MAX_STRING_LENGTH = 100;
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    public MeasurementUtils(ServiceContext host) {
        super(host);
    }

    /**
     * A copy of params holding only well-named entries of a supported type, strings cut to 100
     * characters. Names in allowed pass unchecked; names starting with "_" pass only when internal.
     */
    public Bundle sanitizeParams(String eventName, Bundle params, List<String> allowed, boolean internal) {
        if (params == null) {
            return null;
        }
        Bundle sanitized = new Bundle();
        for (String key : new TreeSet<>(params.keySet())) {
            Object value = params.get(key);
            boolean named = allowed != null && allowed.contains(key) || isValidName(key, internal);
            if (!named || !(value instanceof String || value instanceof Long || value instanceof Integer
                    || value instanceof Double || value instanceof Float || value instanceof Parcelable[])) {
                getLogger().error.log("Dropped invalid event parameter. event, param", eventName, key);
                continue;
            }
            if (value instanceof String && ((String) value).length() > MAX_STRING_LENGTH) {
                value = ((String) value).substring(0, MAX_STRING_LENGTH);
            }
            putValue(sanitized, key, value);
        }
        return sanitized;
    }

    private static boolean isValidName(String name, boolean internal) {
        if (name == null || name.isEmpty() || name.length() > MAX_NAME_LENGTH) {
            return false;
        }
        if (!Character.isLetter(name.charAt(0)) && !(internal && name.charAt(0) == '_')) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /** Adds each default that params does not set itself. */
    public void mergeParams(Bundle params, Bundle defaults) {
        if (defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!params.containsKey(key)) {
                putValue(params, key, defaults.get(key));
            }
        }
    }

    /**
     * Keeps the first max public parameters in name order (internal "_" ones do not count) and
     * marks a cut event with "_err" = 5.
     */
    public void limitParams(EventBundle event, int max) {
        Bundle params = (Bundle) event.params;
        int count = 0;
        for (String key : new TreeSet<>(params.keySet())) {
            if (!key.startsWith("_") && ++count > max) {
                params.remove(key);
                params.putLong("_err", 5L);
            }
        }
        if (count > max) {
            getLogger().error.log("Event can't contain more than " + max + " params", event.name, count);
        }
    }

    private static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            bundle.putLong(key, ((Integer) value).longValue());
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) value);
        }
    }
}

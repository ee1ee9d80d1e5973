package app.measurement;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.io.IOException;

/**
 * Stand-in for Play services measurement's proto converter (not served): builds event messages
 * from stored events and turns nested parameters back into Bundles.
 */
public final class ProtoSerializer extends ServiceAccessor {
    public ProtoSerializer(AppContext app) {
        super(app);
    }

    /** Merges data into builder. Malformed data throws IOException, which is not declared. */
    public static w6_2 mergeFrom(w6_2 builder, byte[] data) {
        try {
            return builder.mergeFrom(data);
        } catch (IOException e) {
            throw ProtoSerializer.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable t) throws T {
        throw (T) t;
    }

    /** One Bundle per nested element that has at least one string, long or double value. */
    public static Bundle[] toBundleArray(f7_2 list) {
        f7_2<Bundle> bundles = new f7_2<>();
        for (Object element : list) {
            Bundle bundle = new Bundle();
            for (c4_2 param : ((c4_2) element).I()) {
                if (param.N()) {
                    bundle.putString(param.G(), param.H());
                } else if (param.L()) {
                    bundle.putLong(param.G(), param.D());
                } else if (param.J()) {
                    bundle.putDouble(param.G(), param.r());
                }
            }
            if (!bundle.isEmpty()) {
                bundles.add(bundle);
            }
        }
        return bundles.toArray(new Bundle[0]);
    }

    /** The event message of event; its origin goes in as "_o" unless a parameter holds one. */
    public z3_2 serializeEvent(StoredEvent event) {
        z3_2 message = (z3_2) z3_2.E().b;
        z3_2.z(message, event.name);
        z3_2.B(event.timestamp, message);
        message.setPreviousTimestamp(event.previousTimestamp);
        for (String key : event.params.keySet()) {
            c4_2 param = toParam(key, event.params.get(key));
            if (param != null) {
                message.addParam(param);
            }
        }
        if (event.origin != null && !event.origin.isEmpty() && event.params.get("_o") == null) {
            message.addParam(new c4_2("_o", event.origin));
        }
        return message;
    }

    private c4_2 toParam(String key, Object value) {
        if (value instanceof String || value instanceof Long || value instanceof Double || value instanceof Float) {
            return new c4_2(key, value);
        }
        if (value instanceof Integer) {
            return new c4_2(key, ((Integer) value).longValue());
        }
        if (value instanceof Parcelable[]) {
            f7_2<c4_2> elements = new f7_2<>();
            for (Parcelable item : (Parcelable[]) value) {
                if (item instanceof Bundle) {
                    f7_2<c4_2> nested = new f7_2<>();
                    for (String nestedKey : ((Bundle) item).keySet()) {
                        c4_2 param = toParam(nestedKey, ((Bundle) item).get(nestedKey));
                        if (param != null) {
                            nested.add(param);
                        }
                    }
                    elements.add(new c4_2("", nested));
                }
            }
            return new c4_2(key, elements);
        }
        getLogger().error.log("Ignoring invalid (type) event param value", key, value);
        return null;
    }
}

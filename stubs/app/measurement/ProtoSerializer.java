package app.measurement;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.EventParam;
import com.google.android.gms.internal.measurement.RepeatedField;
import com.google.android.gms.internal.measurement.MessageBuilder;
import com.google.android.gms.internal.measurement.EventMessage;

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
    public static MessageBuilder mergeFrom(MessageBuilder builder, byte[] data) {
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
    public static Bundle[] toBundleArray(RepeatedField list) {
        RepeatedField<Bundle> bundles = new RepeatedField<>();
        for (Object element : list) {
            Bundle bundle = new Bundle();
            for (EventParam param : ((EventParam) element).getNested()) {
                if (param.hasString()) {
                    bundle.putString(param.getName(), param.getString());
                } else if (param.hasLong()) {
                    bundle.putLong(param.getName(), param.getLong());
                } else if (param.hasDouble()) {
                    bundle.putDouble(param.getName(), param.getDouble());
                }
            }
            if (!bundle.isEmpty()) {
                bundles.add(bundle);
            }
        }
        return bundles.toArray(new Bundle[0]);
    }

    /** The event message of event; its origin goes in as "_o" unless a parameter holds one. */
    public EventMessage serializeEvent(StoredEvent event) {
        EventMessage message = (EventMessage) EventMessage.newBuilder().message;
        EventMessage.setName(message, event.name);
        EventMessage.setTimestamp(event.timestamp, message);
        message.setPreviousTimestamp(event.previousTimestamp);
        for (String key : event.params.keySet()) {
            EventParam param = toParam(key, event.params.get(key));
            if (param != null) {
                message.addParam(param);
            }
        }
        if (event.origin != null && !event.origin.isEmpty() && event.params.get("_o") == null) {
            message.addParam(new EventParam("_o", event.origin));
        }
        return message;
    }

    private EventParam toParam(String key, Object value) {
        if (value instanceof String || value instanceof Long || value instanceof Double || value instanceof Float) {
            return new EventParam(key, value);
        }
        if (value instanceof Integer) {
            return new EventParam(key, ((Integer) value).longValue());
        }
        if (value instanceof Parcelable[]) {
            RepeatedField<EventParam> elements = new RepeatedField<>();
            for (Parcelable item : (Parcelable[]) value) {
                if (item instanceof Bundle) {
                    RepeatedField<EventParam> nested = new RepeatedField<>();
                    for (String nestedKey : ((Bundle) item).keySet()) {
                        EventParam param = toParam(nestedKey, ((Bundle) item).get(nestedKey));
                        if (param != null) {
                            nested.add(param);
                        }
                    }
                    elements.add(new EventParam("", nested));
                }
            }
            return new EventParam(key, elements);
        }
        getLogger().error.log("Ignoring invalid (type) event param value", key, value);
        return null;
    }
}

/*
 * Holds one event as a timestamp plus a name, an origin and params, in one of two shapes marked by
 * mode. Mode 0 carries a String origin and a Bundle and converts to and from zzbh. Mode 1 carries
 * a LiteMessage as the origin and a Map of values.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LiteMessage;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbh;

import java.util.Map;

public final class EventBundle {
    public final long timestamp;
    public final Object params;
    public final Object origin;
    public final Object name;
    public int mode;

    public EventBundle(long timestamp, LiteMessage record, String name, Map values) {
        this(timestamp, record, name, values, 0);
    }

    /**
     * The int argument is ignored, and this constructor always sets mode 1.
     */
    public EventBundle(long timestamp, LiteMessage record, String name, Map values, int unused) {
        this.mode = 1;
        this.timestamp = timestamp;
        this.origin = record;
        this.name = name;
        this.params = values;
    }

    public EventBundle(String name, String origin, Bundle params, long timestamp) {
        this.mode = 0;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventBundle fromParcel(zzbh parcel) {
        return new EventBundle(parcel.name, parcel.origin, parcel.params.toBundle(), parcel.timestamp);
    }

    /**
     * Needs a mode 0 instance, because it casts name, origin and params to String and Bundle; the
     * params are copied into a new Bundle first.
     */
    public final zzbh toParcel() {
        return new zzbh((String) this.name, new zzbc(new Bundle((Bundle) this.params)), (String) this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return new StringBuilder("origin=").append((String) this.origin).append(",name=").append((String) this.name).append(",params=").append(String.valueOf((Bundle) this.params)).toString();
            default:
                return super.toString();
        }
    }
}

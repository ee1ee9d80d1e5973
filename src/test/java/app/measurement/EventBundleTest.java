/*
 * Round-trips an EventBundle through its parcelable zzbh form and a Parcel. Name, origin,
 * timestamp, params and mode must come back, and params changed after toParcel must not.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzbh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBundleTest {
    @Test
    public void anEventSurvivesItsParcelRoundTrip() {
        Bundle params = new Bundle();
        params.putString("item", "apple");
        params.putLong("count", 3L);
        EventBundle event = new EventBundle("purchase", "app", params, 1234L);

        zzbh wrapped = event.toParcel();
        // The key is added after toParcel, so its absence on return shows the wrapped form does
        // not follow later changes to the caller's Bundle.
        params.putString("later", "x");
        Parcel parcel = Parcel.obtain();
        wrapped.writeToParcel(parcel, 0);
        // The Parcel must be rewound to 0 before reading back what was just written.
        parcel.setDataPosition(0);
        EventBundle back = EventBundle.fromParcel(zzbh.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        assertEquals("purchase", back.name);
        assertEquals("app", back.origin);
        assertEquals(1234L, back.timestamp);
        Bundle backParams = (Bundle) back.params;
        assertEquals("apple", backParams.getString("item"));
        assertEquals(3L, backParams.getLong("count"));
        assertFalse(backParams.containsKey("later"));
        assertEquals(0, back.mode);
    }
}

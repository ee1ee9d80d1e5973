/*
 * Checks that RemoteAdCreator and RemoteAdCreatorLegacy write each call into a Parcel the stub
 * Binder can read back in order: interface token, context handle, name, numbers and optional
 * extras. The stub replies with a handle whose value joins the transaction code and the arguments
 * it read. Each expected string therefore shows both the code a method uses and the order of its
 * arguments.
 */
package dynamite;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wrapped.LocalHandle;
import wrapped.RemoteHandle;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteAdCreatorTest {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManagerCreator";

    /** The remote side: reads each call in the order its code defines and answers with a handle describing it. */
    static final class AdManagerCreatorStub extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException when the caller's token differs, which the last test relies
            // on.
            data.enforceInterface(DESCRIPTOR);
            Object handle = ((LocalHandle) LocalHandle.asInterface(data.readStrongBinder())).value;
            String name = data.readString();
            // Code 7 reads an int and then a long; createAdLoader(ctx, "loader", true, 42L) gives
            // "7:ctx/loader/1/42", the boolean arriving as 1.
            String text = handle + "/" + name + "/" + (code == 7 ? data.readInt() + "/" + data.readLong() : data.readInt());
            // Extras are read only when bytes remain; a null extras binder gives a null handle,
            // printed as "null".
            if (data.dataAvail() > 0) {
                RemoteHandle extras = LocalHandle.asInterface(data.readStrongBinder());
                text += "/" + (extras == null ? null : ((LocalHandle) extras).value);
            }
            // The exception header must come before the handle, since the caller reads it first.
            reply.writeNoException();
            reply.writeStrongBinder(new LocalHandle(code + ":" + text));
            return true;
        }
    }

    private static Object valueOf(RemoteHandle handle) {
        return ((LocalHandle) handle).value;
    }

    @Test
    public void callsTravelThroughTheBinderAndReturnTheRepliedHandle() throws Exception {
        // The stub lives in the same process, so each transact runs onTransact directly.
        RemoteAdCreator creator = new RemoteAdCreator(new AdManagerCreatorStub(), DESCRIPTOR, 0);
        LocalHandle context = new LocalHandle("ctx");

        assertEquals("8:ctx/unit-a/5/extras",
                valueOf(creator.createAdManagerWithExtras(context, "unit-a", 5, new LocalHandle("extras"))));
        assertEquals("8:ctx/unit-a/5/null", valueOf(creator.createAdManagerWithExtras(context, "unit-a", 5, null)));
        assertEquals("7:ctx/loader/1/42", valueOf(creator.createAdLoader(context, "loader", true, 42L)));
        assertEquals("2:ctx/inter/3", valueOf(creator.createAdManager(context, "inter", 3)));
        assertEquals("4:ctx/banner/9", valueOf(creator.createBannerManager(context, "banner", 9)));

        RemoteAdCreatorLegacy legacy = new RemoteAdCreatorLegacy(new AdManagerCreatorStub(), DESCRIPTOR, 0);
        // The legacy calls use codes 2 and 3, and both send a trailing extras handle even when it
        // is null.
        assertEquals("2:ctx/first/1/null", valueOf(legacy.createPrimaryAd(context, "first", 1, null)));
        assertEquals("3:ctx/second/2/extras", valueOf(legacy.createSecondaryAd(context, "second", 2, new LocalHandle("extras"))));
    }

    @Test(expected = SecurityException.class)
    public void aStubOfAnotherInterfaceRejectsTheCall() throws Exception {
        new RemoteAdCreator(new AdManagerCreatorStub(), "other.Interface", 0)
                .createAdManager(new LocalHandle("ctx"), "x", 1);
    }
}

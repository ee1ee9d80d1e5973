/*
 * Runs FlagFactory.load against a fake version source to check which preferRemote flag it passes
 * to getVersion and which remoteVersion code it picks for kind 2, kind 3 and other kinds.
 */
package dynamite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FlagFactoryTest {
    /** Reports fixed versions and records each preferRemote it is asked with. */
    private static final class Versions implements ModuleVersionSource {
        final int remote;
        final int version;
        final List<Boolean> asked = new ArrayList<>();

        Versions(int remote, int version) {
            this.remote = remote;
            this.version = version;
        }

        @Override
        public int getVersion(Context context, String name, boolean preferRemote) {
            asked.add(preferRemote);
            return version;
        }

        @Override
        public int getRemoteVersion(Context context, String name) {
            return remote;
        }
    }

    /**
     * Every result must echo the remote version as type and the getVersion answer as localVersion,
     * so the tests below only check remoteVersion.
     */
    private static ModuleLoadResult load(int kind, Versions versions) {
        ModuleLoadResult result = new FlagFactory(kind).load(null, "module", versions);
        assertEquals(versions.remote, result.type);
        assertEquals(versions.version, result.localVersion);
        return result;
    }

    @Test
    public void kindTwoAlwaysPrefersRemoteAndPicksOneOnlyForAStrictlyGreaterVersion() {
        Versions tie = new Versions(4, 4);
        assertEquals(-1, load(2, tie).remoteVersion);
        assertEquals(List.of(true), tie.asked);
        assertEquals(1, load(2, new Versions(4, 5)).remoteVersion);
        // With both versions 0, each kind tested here picks 0.
        assertEquals(0, load(2, new Versions(0, 0)).remoteVersion);
    }

    @Test
    public void kindThreePrefersRemoteOnlyWithoutARemoteVersionAndTiesPickMinusOne() {
        Versions tie = new Versions(4, 4);
        assertEquals(-1, load(3, tie).remoteVersion);
        assertEquals(List.of(false), tie.asked);
        Versions none = new Versions(0, 2);
        // A remote version of 0 makes kind 3 ask with preferRemote true, and local 2 then picks 1.
        assertEquals(1, load(3, none).remoteVersion);
        assertEquals(List.of(true), none.asked);
        assertEquals(0, load(3, new Versions(0, 0)).remoteVersion);
    }

    @Test
    public void otherKindsPickOneOnTies() {
        Versions tie = new Versions(4, 4);
        assertEquals(1, load(7, tie).remoteVersion);
        assertEquals(List.of(false), tie.asked);
        // The no-argument constructor picks -1 when remote 5 exceeds local 3.
        assertEquals(-1, new FlagFactory().load(null, "module", new Versions(5, 3)).remoteVersion);
        assertEquals(0, load(7, new Versions(0, 0)).remoteVersion);
    }
}

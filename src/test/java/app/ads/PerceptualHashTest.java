/*
 * Robolectric test of PerceptualHash.computePerceptualHash that draws synthetic square bitmaps and
 * compares their hashes by Hamming distance. A scaled copy must hash identically, and a small
 * painted patch must change few bits. A different pattern must land far away.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PerceptualHashTest {

    /**
     * Draws a size by size image: dark left half and light right half, or a 4 by 4 checkerboard
     * when checker is set. A spot by spot square in a third, mid-tone colour is painted in the
     * top-left corner, and spot 0 paints none.
     */
    static Bitmap pattern(int size, boolean checker, int spot) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        int cell = size / 4;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean light = checker ? ((x / cell) + (y / cell)) % 2 == 0 : x >= size / 2;
                bitmap.setPixel(x, y, x < spot && y < spot ? 0xff808080 : light ? 0xffe0e0e0 : 0xff202020);
            }
        }
        return bitmap;
    }

    static int distance(byte[] a, byte[] b) {
        int bits = 0;
        // Counts differing bits byte by byte; the & 255 drops sign extension, so each byte adds at
        // most 8 to the 64-bit total.
        for (int i = 0; i < a.length; i++) bits += Integer.bitCount((a[i] ^ b[i]) & 255);
        return bits;
    }

    @Test
    public void nearIdenticalImagesAreCloseAndDifferentOnesFarApart() {
        byte[] halves = PerceptualHash.computePerceptualHash(pattern(64, false, 0));
        assertEquals(8, halves.length);
        assertEquals(0, distance(halves, PerceptualHash.computePerceptualHash(pattern(128, false, 0))));
        assertTrue(distance(halves, PerceptualHash.computePerceptualHash(pattern(64, false, 4))) <= 16);
        // Beyond 24 bits, the most the similar-photo scan accepts (for photos taken within 1 s).
        assertTrue(distance(halves, PerceptualHash.computePerceptualHash(pattern(64, true, 0))) > 24);
    }
}

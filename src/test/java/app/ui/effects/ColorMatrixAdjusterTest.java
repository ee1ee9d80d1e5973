/*
 * Checks that ColorMatrixAdjuster.applyFilter builds a colour matrix from its saturation and
 * brightness and sets it as the ImageView's colour filter. An adjuster left at its defaults sets
 * no filter, clearing the earlier one.
 */
package app.ui.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorMatrixAdjusterTest {

    @Test
    public void saturationThenBrightnessGiveTheMatrixOnTheView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorMatrixAdjuster adjuster = new ColorMatrixAdjuster();
        adjuster.saturation = 0f;
        adjuster.brightness = 2f;
        adjuster.applyFilter(view);

        // Saturation 0 gives each colour row the luminance weights, and brightness 2 doubles the
        // three colour rows. For example, entry 0 is 0.2999 × 2 = 0.5998, while the alpha row
        // keeps only its 1 at index 18.
        float[] gray = {0.2999f, 0.587f, 0.114f, 0, 0};
        float[] expected = new float[20];
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 5; col++) expected[row * 5 + col] = gray[col] * 2f;
        expected[18] = 1f;
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(applied);
        assertArrayEquals(expected, applied.getArray(), 1e-4f);

        ColorMatrixAdjuster unchanged = new ColorMatrixAdjuster();
        unchanged.applyFilter(view);
        assertNull(view.getColorFilter());
    }
}

/*
 * Checks the outline providers for ImageFilterView, ImageFilterButton, MotionButton and
 * MotionLabel. Each view is laid out at a fixed size and given a round percent or a round radius.
 * Its provider's outline must be a rounded rectangle over the whole view with the expected radius.
 * The tests pair the provider's int argument 0 with a round percent and 1 with a round radius.
 */
package app.ui.effects;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.utils.widget.MotionLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OutlineProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * layout sets the bounds directly, so width and height are known without a measure pass.
     */
    private static <V extends View> V sized(V view, int width, int height) {
        view.layout(0, 0, width, height);
        return view;
    }

    /**
     * Only the rectangle and the radius are compared; the outline's alpha is not checked.
     */
    private static void assertRoundRect(Outline outline, int width, int height, float radius) {
        Rect bounds = new Rect();
        outline.getRect(bounds);
        assertEquals(new Rect(0, 0, width, height), bounds);
        assertEquals(radius, outline.getRadius(), 0.001f);
    }

    @Test
    public void roundPercentScalesFromTheShorterSideAndRoundIsARadius() {
        ImageFilterView image = sized(new ImageFilterView(context), 200, 80);
        // A round percent scales half the shorter side: 1 × 80 / 2 = 40 here, 0.5 × 40 / 2 = 10
        // for the button, and 1 × 48 / 2 = 24 for the motion button.
        image.setRoundPercent(1f);
        Outline outline = new Outline();
        new ImageFilterViewOutlineProvider(image, 0).getOutline(image, outline);
        assertRoundRect(outline, 200, 80, 40f);
        // A round value is used as the radius itself, whatever the view's size.
        image.setRound(12f);
        new ImageFilterViewOutlineProvider(image, 1).getOutline(image, outline);
        assertRoundRect(outline, 200, 80, 12f);

        ImageFilterButton button = sized(new ImageFilterButton(context), 100, 40);
        button.setRoundPercent(0.5f);
        new ButtonOutlineProvider(0, button).getOutline(button, outline);
        assertRoundRect(outline, 100, 40, 10f);

        MotionButton motionButton = sized(new MotionButton(context), 120, 48);
        motionButton.setRoundPercent(1f);
        new MotionButtonOutlineProvider(motionButton, 0).getOutline(motionButton, outline);
        assertRoundRect(outline, 120, 48, 24f);

        MotionLabel label = sized(new MotionLabel(context), 80, 30);
        label.setRound(6f);
        new MotionLabelOutlineProvider(label, 1).getOutline(label, outline);
        assertRoundRect(outline, 80, 30, 6f);
    }
}

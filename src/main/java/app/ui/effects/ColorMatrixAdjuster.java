/*
 * Builds one ColorMatrix from four adjustment factors and applies it to an ImageView as a color
 * filter. Each factor is neutral at 1. applyFilter starts from the identity and sets the
 * saturation matrix first. It then post-concatenates brightness, warmth and contrast in that
 * order, so each later step acts on the result of the earlier ones. When every factor is 1, the
 * view's filter is cleared instead.
 */
package app.ui.effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorMatrixAdjuster {

    /**
     * Scratch array for a 4×5 row-major matrix, with one row per output R, G, B and A and a fifth
     * column for an offset. Because every step shares it, each step rewrites all 20 entries before
     * use.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix colorMatrix = new ColorMatrix();
    /**
     * Holds each later step before it is post-concatenated onto colorMatrix.
     */
    public final ColorMatrix stepMatrix = new ColorMatrix();

    public float contrast = 1.0f;
    public float saturation = 1.0f;
    public float brightness = 1.0f;
    public float warmth = 1.0f;

    public final void applyFilter(ImageView imageView) {
        ColorMatrix colorMatrix = this.colorMatrix;
        colorMatrix.reset();
        boolean modified = false;

        float saturation = this.saturation;
        float[] values = matrixValues;
        if (saturation != 1f) {
            modified = true;
            // Each output channel mixes in the grey level with weights 0.2999, 0.587 and 0.114.
            // Saturation 0 gives pure grey, and values above 1 subtract grey, which pushes colors
            // away from it.
            float invSat = 1 - saturation;
            float r = 0.2999f * invSat;
            float g = 0.587f * invSat;
            float b = 0.114f * invSat;
            values[0] = r + saturation;
            values[1] = g;
            values[2] = b;
            values[3] = 0f;
            values[4] = 0f;
            values[5] = r;
            values[6] = g + saturation;
            values[7] = b;
            values[8] = 0f;
            values[9] = 0f;
            values[10] = r;
            values[11] = g;
            values[12] = b + saturation;
            values[13] = 0f;
            values[14] = 0f;
            values[15] = 0f;
            values[16] = 0f;
            values[17] = 0f;
            values[18] = 1f;
            values[19] = 0f;
            colorMatrix.set(values);
        }

        ColorMatrix tempMatrix = this.stepMatrix;
        if (this.brightness != 1f) {
            modified = true;
            // Scales R, G and B equally with no offset, and alpha stays at 1.
            tempMatrix.setScale(this.brightness, this.brightness, this.brightness, 1f);
            colorMatrix.postConcat(tempMatrix);
        }

        float warmth = this.warmth;
        if (warmth != 1f) {
            modified = true;
            // Warmth maps to a temperature value, and warmth 1 gives 50. Values at or below 0 are
            // treated as 0.01, which gives 5000 and avoids division by zero. For example, warmth 2
            // gives 25 and 0.5 gives 100.
            float temp = 5000f / (warmth <= 0f ? 0.01f : warmth) / 100f;
            float red, green, blue;
            if (temp > 66f) {
                double tempD = (double) (temp - 60f);
                red = 329.69873f * (float) Math.pow(tempD, -0.13320475816726685);
                green = 288.12216f * (float) Math.pow(tempD, 0.07551484555006027);
            } else {
                red = 255f;
                green = (99.4708f * (float) Math.log(temp)) - 161.11957f;
            }

            if (temp < 66f) {
                blue = temp > 19f ? (138.51773f * (float) Math.log(temp - 10f)) - 305.0448f : 0f;
            } else {
                blue = 255f;
            }

            float clampedRed = Math.min(255f, Math.max(red, 0f));
            float clampedGreen = Math.min(255f, Math.max(green, 0f));
            float clampedBlue = Math.min(255f, Math.max(blue, 0f));

            // The reference color is the result for temperature 50, which is warmth 1, so the
            // scales come out as 1 there. For example, warmth 2 gives red 255, green about 159 and
            // blue about 70, which scale to about 1, 0.70 and 0.34 and tint the image warmer.
            float refGreen = (99.4708f * (float) Math.log(50f)) - 161.11957f;
            float refBlue = (138.51773f * (float) Math.log(40f)) - 305.0448f;

            float refRed = Math.min(255f, Math.max(255f, 0f));
            refGreen = Math.min(255f, Math.max(refGreen, 0f));
            refBlue = Math.min(255f, Math.max(refBlue, 0f));

            float scaleRed = clampedRed / refRed;
            float scaleGreen = clampedGreen / refGreen;
            float scaleBlue = clampedBlue / refBlue;

            values[0] = scaleRed;
            values[1] = 0f;
            values[2] = 0f;
            values[3] = 0f;
            values[4] = 0f;
            values[5] = 0f;
            values[6] = scaleGreen;
            values[7] = 0f;
            values[8] = 0f;
            values[9] = 0f;
            values[10] = 0f;
            values[11] = 0f;
            values[12] = scaleBlue;
            values[13] = 0f;
            values[14] = 0f;
            values[15] = 0f;
            values[16] = 0f;
            values[17] = 0f;
            values[18] = 1f;
            values[19] = 0f;
            tempMatrix.set(values);
            colorMatrix.postConcat(tempMatrix);
        }

        float contrast = this.contrast;
        if (contrast != 1f) {
            modified = true;
            // Contrast here only multiplies R, G and B, with no offset around a midpoint.
            values[0] = contrast;
            values[1] = 0f;
            values[2] = 0f;
            values[3] = 0f;
            values[4] = 0f;
            values[5] = 0f;
            values[6] = contrast;
            values[7] = 0f;
            values[8] = 0f;
            values[9] = 0f;
            values[10] = 0f;
            values[11] = 0f;
            values[12] = contrast;
            values[13] = 0f;
            values[14] = 0f;
            values[15] = 0f;
            values[16] = 0f;
            values[17] = 0f;
            values[18] = 1f;
            values[19] = 0f;
            tempMatrix.set(values);
            colorMatrix.postConcat(tempMatrix);
        }

        if (!modified) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }
}

package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public abstract class PerceptualHash
{
    public static final double[] normalizationFactors = new double[16];

    static
    {
        // Slot 0 is written after the loop. It holds the DCT-II scale of 1/sqrt(2) for the
        // zero-frequency term, and every other slot holds 1.
        for (int i = 1; i < 16; i++)
        {
            normalizationFactors[i] = 1.0;
        }

        normalizationFactors[0] = 1.0 / Math.sqrt(2.0);
    }

    /**
     * Decodes the file downsampled to roughly 128 pixels per edge and applies the EXIF rotation.
     * Returns null when memory runs out.
     */
    public static Bitmap decodeScaledBitmap(final File file)
    {
        final BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inJustDecodeBounds = true;// Don't read bitmap, calculate how to shrink the bitmap to smaller

        // This pass only fills outHeight and outWidth. No pixels are allocated.
        BitmapFactory.decodeFile(file.getAbsolutePath(), opt);

        final int imgH = opt.outHeight, imgW = opt.outWidth;

        int size = 1;// the number of pixels in one edge will equal 1/size of the original image.

        // Example: 1000x600 gives round(7.8)=8 and round(4.7)=5, so size is 5. The decoder may
        // round that down to a power of two, here 4, which yields 250x150.
        if (imgH > 128 || imgW > 128)
        {
            final int heightRatio = Math.round(imgH / 128f);

            final int widthRatio = Math.round(imgW / 128f);

            // use the smaller of the two ratios
            size = Math.min(heightRatio, widthRatio);
        }
        opt.inSampleSize = size;
        opt.inJustDecodeBounds = false;// read the whole bitmap into memory

        try
        {
            final Bitmap origBm = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);

            int orientation = 0;
            try
            {// orientation stays undefined if the EXIF data can't be read
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            }
            catch (IOException ignored)
            {
            }

            Bitmap rotatedBitmap = origBm;

            // Only plain rotations are handled. Mirrored or other orientations are returned
            // exactly as decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                    || orientation == ExifInterface.ORIENTATION_ROTATE_180
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270)
            {
                Matrix matrix = new Matrix();

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                {
                    matrix.postRotate(90.0f, 0.0f, 0.0f);

                    //noinspection SuspiciousNameCombination
                    matrix.postTranslate(-origBm.getHeight(), 0.0f);
                }
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                {
                    matrix.postRotate(180.0f, 0.0f, 0.0f);

                    matrix.postTranslate(-origBm.getWidth(), -origBm.getHeight());
                }
                else
                {
                    matrix.postRotate(270.0f, 0.0f, 0.0f);

                    //noinspection SuspiciousNameCombination
                    matrix.postTranslate(0.0f, -origBm.getWidth());
                }

                rotatedBitmap = Bitmap.createBitmap(origBm, 0, 0, origBm.getWidth(), origBm.getHeight(), matrix, false);
            }// end of rotation
            // The original is recycled only when a separate rotated copy exists, so the returned
            // bitmap is never recycled.
            if (rotatedBitmap != origBm)// a rotated copy was created
            {
                origBm.recycle();
            }
            return rotatedBitmap;
        }
        catch (final OutOfMemoryError error)
        {
            return null;
        }
    }

    /**
     * Computes a 64-bit DCT based hash of the bitmap after scaling it to 16x16 greyscale.
     * Returns null when memory runs out.
     */
    public static byte[] computePerceptualHash(final Bitmap origBm)
    {
        try
        {
            // Scaling without filtering samples pixels directly. The result is always 16x16,
            // whatever the input size.
            final Bitmap scaledBm = Bitmap.createScaledBitmap(origBm, 16, 16, false);

            final int width = scaledBm.getWidth(), height = scaledBm.getHeight();

            final int[] pixelArr = new int[width * height];

            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    final int pixel = scaledBm.getPixel(x, y);

                    // The weights sum to 1.0, so grey stays within 0 to 255.
                    final int grey = (int) ((pixel >> 16 & 0xff) * 0.3 + ((pixel >> 8 & 0xff) * 0.59 + (pixel & 0xff) * 0.11));

                    pixelArr[y * width + x] = grey;
                }
            }

            final int[] dctArr = new int[256];

            for (int v = 0; v < 16; v++)
            {
                for (int u = 0; u < 16; u++)
                {
                    double calculationSum = 0.0;

                    // 2D DCT-II over the 16x16 pixel block
                    for (int y = 0; y < 16; y++)
                    {
                        for (int x = 0; x < 16; x++)
                        {
                            calculationSum += Math.cos(((2 * x) + 1) / (2.0 * 16) * u * Math.PI) *
                                    Math.cos(((2 * y) + 1) / (2.0 * 16) * v * Math.PI) *
                                    pixelArr[y * 16 + x];
                        }
                    }

                    // Coefficients are stored row by row for v, so dctArr[u + v * 16] holds
                    // frequency (u, v).
                    dctArr[u + v * 16] = (int) (0.25 * (normalizationFactors[u] * normalizationFactors[v]) * calculationSum);
                }
            }

            int mean = 0;

            // This sums the top-left 8x8 block of low frequencies (row stride 16).
            for (int i = 0; i < 8; i++)
            {
                for (int j = 0; j < 8; j++)
                {
                    mean += dctArr[j + i * 16];
                }
            }
            mean -= dctArr[0];// the first (constant) coefficient is left out of the average

            // Averages over the 63 remaining entries. Integer division truncates toward zero.
            mean /= 64 - 1;

            byte[] bits = new byte[8];

            for (int i = 0; i < 8; i++)
            {
                for (int j = 0; j < 8; j++)
                {
                    // Only a value strictly above the mean sets its bit. A value equal to the mean
                    // leaves it 0.
                    if (dctArr[j + i * 16] > mean)
                    {
                        int index = j + i * 8;
                        // Bits go most significant first. For example, index 10 sets mask 0x20 in
                        // bits[1].
                        bits[index / 8] |= 1 << (7 - index % 8);
                    }
                }
            }
            return bits;
        }
        catch (OutOfMemoryError error)
        {
            error.printStackTrace();
        }
        return null;
    }
}

/*
 * Each table is indexed by an enum constant's ordinal and gives a case number starting at 1, so
 * switches can branch on fixed numbers instead of raw ordinals. Any ordinal without an entry reads
 * 0.
 */
package app.chart;

import app.layout.HorizontalAlignment;
import app.layout.Orientation;
import app.layout.VerticalAlignment;

/** Ordinal lookup tables used when switching over the layout enums. */
public abstract class ChartSwitchMaps
{
    /**
     * Sized from values(), so every Orientation ordinal is a valid index.
     */
    public static final int[] orientationSwitchMap = new int[Orientation.values().length];

    public static final int[] horizontalAlignmentSwitchMap;

    public static final int[] verticalAlignmentSwitchMap;

    static
    {
        // If a constant is missing at run time, the NoSuchFieldError is swallowed. That slot stays
        // 0 and the other entries are still filled.
        try
        {
            orientationSwitchMap[Orientation.VERTICAL.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            orientationSwitchMap[Orientation.HORIZONTAL.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        // For example, CENTER always maps to 3, wherever it sits in HorizontalAlignment's ordinal
        // order.
        horizontalAlignmentSwitchMap = new int[HorizontalAlignment.values().length];
        try
        {
            horizontalAlignmentSwitchMap[HorizontalAlignment.LEFT.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            horizontalAlignmentSwitchMap[HorizontalAlignment.RIGHT.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            horizontalAlignmentSwitchMap[HorizontalAlignment.CENTER.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        // Only TOP and BOTTOM get entries; any other VerticalAlignment constant maps to 0.
        verticalAlignmentSwitchMap = new int[VerticalAlignment.values().length];
        try
        {
            verticalAlignmentSwitchMap[VerticalAlignment.TOP.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            verticalAlignmentSwitchMap[VerticalAlignment.BOTTOM.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored)
        {
        }
    }
}

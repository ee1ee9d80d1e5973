/*
 * Lists the five chart kinds in a fixed ordinal order.
 */
package app.chart;

public enum ChartType
{
    BAR,
    BUBBLE,
    LINE,
    CANDLE,
    SCATTER;

    ChartType()
    {
    }
}

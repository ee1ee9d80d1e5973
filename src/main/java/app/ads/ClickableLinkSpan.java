/*
 * A clickable text span that forwards taps to an optional listener and draws in a fixed color.
 */
package app.ads;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.widget.ViewClickListener;

public final class ClickableLinkSpan extends ClickableSpan
{
    public final View.OnClickListener clickListener;

    public final SpannableString text;

    public final int color;

    public ClickableLinkSpan(ViewClickListener clickListener, SpannableString text, int color)
    {
        this.clickListener = clickListener;
        this.text = text;
        this.color = color;
    }

    @Override
    public final void onClick(View widget)
    {
        if (clickListener != null)
        {
            clickListener.onClick(widget);
        }
        // After every tap, even with no listener, the selection in this text collapses to offset
        // 0.
        Selection.setSelection(text, 0);
    }

    @Override
    public final void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        // Runs after the default link styling, so this color replaces the link color.
        ds.setColor(color);
    }
}

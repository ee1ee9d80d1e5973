package app.widget;

import android.view.View;

/** The click handler a ClickableLinkSpan runs when its text is tapped. */
public interface ViewClickListener extends View.OnClickListener {
}

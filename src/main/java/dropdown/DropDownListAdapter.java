package dropdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import adapter.EmptyAdapter;

/** The options of one drop-down menu; the checked one is drawn in the accent colour. */
public class DropDownListAdapter extends EmptyAdapter {
    /**
     * -1 means no row is checked, since no position equals it.
     */
    public int checkedPosition = -1;

    public DropDownListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Opaque ARGB colours. Both branches set the colour on every call, so a recycled row that
        // was checked before loses the accent.
        view.setTextColor(position == checkedPosition ? 0xff890c85 : 0xff111111);
        return view;
    }
}

/*
 * Feeds a list widget one plain text row per string in items. Set context before any row is built.
 * getCount reads items afresh on each call.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Lists the paths of the empty folders found (a null list shows nothing); DropDownListAdapter's rows too. */
public class EmptyAdapter extends BaseAdapter {
    public Context context;
    public List<String> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and any other view is ignored, so padding and text are set
        // again on every bind.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 24, 32, 24);
        view.setText(items.get(position));
        return view;
    }
}

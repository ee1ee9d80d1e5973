package dropdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The options of one drop-down menu; the checked one is drawn in the accent colour. */
public class DropDownListAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> items;
    public int checkedPosition = -1;

    public DropDownListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 24, 32, 24);
        view.setText(items.get(position));
        view.setTextColor(position == checkedPosition ? 0xff890c85 : 0xff111111);
        return view;
    }
}

package com.lib.similar.adapter;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.base.model.DataModel;
import com.lib.base.model.SimilarPhoto;

import java.io.File;
import java.util.ArrayList;

/** Rows of SimilarPhotoActivity: a title per group (DataModel), a check box per photo. */
public class SimilarPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {

    public final ArrayList items;

    public SimilarPhotoAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof DataModel ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = viewType == 0 ? new TextView(parent.getContext()) : new CheckBox(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof DataModel) {
            ((TextView) holder.itemView).setText(((DataModel) item).getTitleGroup());
            return;
        }
        SimilarPhoto photo = (SimilarPhoto) item;
        CheckBox box = (CheckBox) holder.itemView;
        File file = new File(photo.getFile());
        box.setOnCheckedChangeListener(null);
        box.setText(file.getName() + "  " + Formatter.formatFileSize(box.getContext(), file.length()));
        box.setChecked(photo.isChecked());
        box.setTag(photo);
        box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((SimilarPhoto) button.getTag()).setChecked(checked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package com.lib.process.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatix.cellcleaner.R;
import com.lib.base.model.AppProcess;

import java.util.List;

/** The recently used apps: icon, name (or package) and the launch / session counts. */
public final class AppProcessAdapter extends RecyclerView.Adapter<AppProcessAdapter.Holder> {
    public final List<AppProcess> items;

    public AppProcessAdapter(List<AppProcess> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_process, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppProcess process = items.get(position);
        holder.icon.setImageDrawable(process.getIcon());
        holder.name.setText(process.getLabel().isEmpty() ? process.getPackageName() : process.getLabel());
        holder.count.setText(holder.itemView.getContext().getString(R.string.process_counts,
                process.getLaunchCount(), process.getSessionCount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView count;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
            count = view.findViewById(R.id.tvCount);
        }
    }
}

/*
 * Draws each tab of the HomeTabBean it holds by reference and passes taps and long presses, by
 * position, to one listener. The bean is read at bind time, so a caller that changes selections or
 * counts must notify the adapter itself.
 */
package com.sj33333.wisdomtown.ronggui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.bean.HomeTabBean;

/** The home tab strip: each tab's name, the selected one larger and coloured, a red unread count. */
public class HomeTabRecyclerViewAdapter extends RecyclerView.Adapter<HomeTabRecyclerViewAdapter.ViewHolder> {
    private final HomeTabBean homeTabBean;
    private OnItemClickListener onItemClickListener;

    public HomeTabRecyclerViewAdapter(HomeTabBean homeTabBean) {
        this.homeTabBean = homeTabBean;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, parent, false));
        // Set once per holder. getAdapterPosition is read at tap time, so the position stays right
        // after items move, though it can be NO_POSITION (-1) during a layout change.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongClick(holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeTabBean.HomeTab homeTab = homeTabBean.getHomeTabs().get(position);
        holder.name.setText(homeTab.getName());
        // Both style branches are set on every bind because holders are recycled; otherwise a
        // reused view would keep the previous tab's selected look.
        holder.name.setTextColor(homeTab.isSelection() ? Color.parseColor("#1E88E5") : Color.parseColor("#424242"));
        holder.name.setTextSize(homeTab.isSelection() ? 18 : 15);
        holder.count.setText(String.valueOf(homeTab.getTabCount()));
        // A count of 0 or less hides the badge.
        holder.count.setVisibility(homeTab.getTabCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A bean with no list yet shows zero tabs instead of throwing.
        return homeTabBean.getHomeTabs() == null ? 0 : homeTabBean.getHomeTabs().size();
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_home_tab_name);
            count = itemView.findViewById(R.id.item_home_tab_count);
        }
    }
}

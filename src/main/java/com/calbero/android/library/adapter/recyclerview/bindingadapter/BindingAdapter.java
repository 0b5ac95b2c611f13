/*
 * RecyclerView adapter driven by data binding. Each item's getViewTyp() value serves as both the
 * view type and the layout id that DataBindingUtil inflates, so items with different layouts can
 * share one list. On bind, the item is set into its binding under getVariableId(), bindings are
 * flushed, the subclass hook onViewHolderBindOk adjusts the row, and bindings are flushed again.
 */
package com.calbero.android.library.adapter.recyclerview.bindingadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基于 DataBinding 的 RecyclerView 适配器：每项的布局由 item.getViewTyp() 给出，
 * 数据通过 item.getVariableId() 绑定，子类在 onViewHolderBindOk 中补充其余绑定
 */
public abstract class BindingAdapter<T extends BindingAdapterItem, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingAdapter.BindingHolder<B>> {

    private List<T> items;

    public BindingAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getMItems() {
        return items;
    }

    public void setMItems(List<T> items) {
        this.items = items;
        // Replacing the list redraws every row, since no finer-grained change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewTyp();
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it must name a layout
        // resource.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(item.getVariableId(), item);
        // The item's own bindings run first, so what onViewHolderBindOk sets on the row stays.
        holder.binding.executePendingBindings();
        onViewHolderBindOk(holder.binding, position);
        // Applies any variables the hook set before the row is shown, rather than on a later
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void onViewHolderBindOk(B binding, int position);

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

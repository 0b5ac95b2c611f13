package com.calbero.android.library.adapter.recyclerview.bindingadapter;

/**
 * BindingAdapter 的列表项：给出自己的布局（即 viewType）和布局中数据变量的 BR id
 */
public interface BindingAdapterItem {

    /**
     * @return 该项使用的布局 id，同时作为 viewType
     */
    int getViewTyp();

    /**
     * @return 布局中绑定该项的变量 id（BR）
     */
    int getVariableId();
}

package com.calbero.crmapp.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

/**
 * Holds BaseFragment's container id, context and binding in Java, so Kotlin subclasses can use
 * both the property form (containerId = id, mDataBinding, contentView) and the accessor form
 * (setContainerId(id), getMDataBinding(), getContentView()).
 */
public abstract class ContentViewFragment extends Fragment {
    /**
     * The field and its accessors are the same storage with no checks added, so writes through
     * either form are seen by both.
     */
    public int containerId;

    public Context mContext;

    protected ViewDataBinding mDataBinding;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context context) {
        mContext = context;
    }

    protected ViewDataBinding getMDataBinding() {
        return mDataBinding;
    }

    protected void setMDataBinding(ViewDataBinding dataBinding) {
        mDataBinding = dataBinding;
    }

    /**
     * Layout resource id of the fragment's content. Kotlin reads it as contentView.
     */
    protected abstract int getContentView();
}

package com.calbero.crmapp.mvp;

import android.content.Context;

/**
 * Declares getContext() in Java so Kotlin callers can read it as the property view.context as
 * well as call view.getContext().
 */
public interface ContextView {
    /**
     * Keep this declared in Java. Otherwise Kotlin callers lose the view.context property form.
     */
    Context getContext();
}

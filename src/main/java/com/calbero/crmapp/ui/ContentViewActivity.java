package com.calbero.crmapp.ui;

import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

/**
 * Declares the layout getter in Java, so Kotlin subclasses both override getContentViewResId()
 * and read it as the property contentViewResId.
 */
public abstract class ContentViewActivity extends AppCompatActivity {

    /**
     * Returns a layout resource id. Subclasses inflate it as the screen's content.
     */
    @LayoutRes
    protected abstract int getContentViewResId();
}

// Stand-in for Anko (org.jetbrains.anko, not served by any registry here): write-only view
// properties for resource ids.
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView

private const val NO_GETTER = "Property does not have a getter"

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setImageResource(v)

var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setBackgroundResource(v)

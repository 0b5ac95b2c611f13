// Stand-in for Anko (org.jetbrains.anko, not served by any registry here): typed findViewById
// that fails loudly when the id is missing.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

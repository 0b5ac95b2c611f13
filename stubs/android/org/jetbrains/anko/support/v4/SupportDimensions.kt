// Stand-in for Anko's support-v4 helpers (org.jetbrains.anko.support.v4, not served by any
// registry here): dp to px for a support Fragment.
package org.jetbrains.anko.support.v4

import android.support.v4.app.Fragment
import org.jetbrains.anko.dip as contextDip

fun Fragment.dip(value: Int): Int = requireActivity().contextDip(value)
fun Fragment.dip(value: Float): Int = requireActivity().contextDip(value)

/*
 * Each returns true when the device runs at least KitKat, Lollipop or Nougat, respectively.
 */
package com.calbero.android.library.util

import android.os.Build

fun hasKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
fun hasLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
fun hasNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/*
 * Context extensions for the base URL string resource, a device UUID, the screen resolution and
 * the app version name. Resolution returns the empty string on failure, and version name returns
 * null when the package lookup fails.
 */
package com.calbero.android.library.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import com.calbero.android.library.R
import java.util.UUID

fun Context.getHttpBaseUrl(): String = getString(R.string.crm_http_url)


fun Context.getDeviceID(): String {
    val hasPermission: Boolean = ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    if (hasPermission) {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Concatenating with "" turns a null value into the text "null", so hashCode never
        // receives null.
        val tmDevice = "" + tm.deviceId
        @SuppressLint("HardwareIds")
        val tmSerial = "" + tm.simSerialNumber
        val androidId = "" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The ANDROID_ID hash fills the high 64 bits. The low 64 bits are the device ID hash
        // shifted left 32, OR'd with the SIM serial hash. A negative serial hash sign-extends and
        // sets all upper 32 bits.
        val deviceUuid = UUID(androidId.hashCode().toLong(), (tmDevice.hashCode().toLong() shl 32) or tmSerial.hashCode().toLong())
        return deviceUuid.toString()

    } else {
        val androidId = "" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Without phone permission, both halves use the ANDROID_ID hash, so the same device gets a
        // different UUID than it would with the permission.
        val deviceUuid = UUID(androidId.hashCode().toLong(), androidId.hashCode().toLong())
        return deviceUuid.toString()
    }
}

fun Context.getResolution(): String {
    var resolution = ""
    try {
        val dm = resources.displayMetrics
        // For example, 1080 by 1920 at 480 dpi gives "1080*1920(480DPI)".
        resolution = dm.widthPixels.toString() + "*" + dm.heightPixels + "(" + dm.densityDpi + "DPI)"
    } catch (e: Exception) {
        LogUtils.e("查询分辨率失败", e)
    }

    return resolution
}

fun Context.getAppVersionName(): String? {
    var appVersionName: String? = null
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        appVersionName = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        LogUtils.e("查询应用版本失败", e)
    }

    return appVersionName
}

// Stand-in for Anko (org.jetbrains.anko, not served by any registry here): the helper object
// behind startActivity/startActivityForResult that turns key/value pairs into Intent extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {

    /** Builds an explicit Intent for [clazz] carrying [params] as extras. */
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    /**
     * Starts [activity]. The context is nullable because support-library fragments hand over
     * their (nullable) `context` directly; a null context is a programming error and fails here.
     */
    @JvmStatic
    fun internalStartActivity(ctx: Context?, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val context = ctx ?: throw IllegalStateException("startActivity: no Context (fragment not attached?)")
        context.startActivity(createIntent(context, activity, params))
    }

    @JvmStatic
    fun internalStartActivityForResult(act: Activity?, activity: Class<out Activity>, requestCode: Int,
                                       params: Array<out Pair<String, Any?>>) {
        val host = act ?: throw IllegalStateException("startActivityForResult: no Activity (fragment not attached?)")
        host.startActivityForResult(createIntent(host, activity, params), requestCode)
    }

    /** Puts every pair into [intent], choosing the putExtra overload from the value's runtime type. */
    @JvmStatic
    fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        for ((key, value) in params) {
            // Anko throws AnkoException for an array of another element type and for a value that
            // is not Serializable. This stub instead puts such an array as Serializable and any
            // List as an ArrayList, and throws IllegalArgumentException for other values.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is Array<*> -> when {
                    value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String?>)
                    value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Array<CharSequence?>)
                    value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Array<Parcelable?>)
                    else -> intent.putExtra(key, value as Serializable)
                }
                // A device parcels the intent and delivers any List as an ArrayList.
                is List<*> -> intent.putExtra(key, value as? ArrayList<*> ?: ArrayList(value))
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException(
                        "Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
    }
}

/*
 * Routes leveled log calls through one shared object. Each public method checks its level flag,
 * then finds the calling frame on the current thread's stack. It builds a tag from that frame's
 * simple class and method name and prefixes the message with the frame's file and line. Both go to
 * sCustomLogger if it is set, or else to android.util.Log. The flags, prefix and custom logger are
 * plain mutable fields shared by every caller with no synchronization, so set them before logging
 * starts.
 */
package com.calbero.android.library.util

import android.text.TextUtils
import android.util.Log

object LogUtils {

    /**
     * Tags carry no prefix while this is empty; any other value is joined to the tag with a colon
     * in generateTag.
     */
    var sCustomTagPrefix = ""

    /**
     * Each flag is read at every call, and a false flag skips the stack walk as well, so a
     * disabled level costs only this check.
     */
    var sAllowD = true
    var sAllowE = true
    var sAllowI = true
    var sAllowV = true
    var sAllowW = true
    var sAllowWtf = true

    /**
     * Alternative sink: it receives the finished tag and the message already prefixed with file
     * and line, so implementations need not derive them.
     */
    interface CustomLogger {
        fun d(tag: String, message: String)
        fun d(tag: String, message: String, tr: Throwable)
        fun e(tag: String, message: String)
        fun e(tag: String, message: String, tr: Throwable)
        fun i(tag: String, message: String)
        fun i(tag: String, message: String, tr: Throwable)
        fun v(tag: String, message: String)
        fun v(tag: String, message: String, tr: Throwable)
        fun w(tag: String, message: String)
        fun w(tag: String, message: String, tr: Throwable)
        fun w(tag: String, tr: Throwable)
        fun wtf(tag: String, message: String)
        fun wtf(tag: String, message: String, tr: Throwable)
        fun wtf(tag: String, tr: Throwable)
    }

    /**
     * When non-null, every log call goes here instead of Log. Its methods return Unit rather than
     * null, so the Elvis fallback to Log does not run.
     */
    var sCustomLogger: CustomLogger? = null

    /**
     * Sets the debug, error, info, verbose and warning flags together; sAllowWtf keeps its value
     * and must be set on its own.
     */
    fun enableLog(enable: Boolean) {
        sAllowD = enable
        sAllowE = enable
        sAllowI = enable
        sAllowV = enable
        sAllowW = enable
    }

    @JvmStatic
    fun d(message: String) {
        if (sAllowD) {
            // Must be called directly from the public method: the fixed frame index assumes
            // exactly one logging-method frame above it, so moving this into a helper would tag
            // the wrong method.
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            // Log.d runs only when sCustomLogger is null, and the message is built only in the
            // branch that runs.
            sCustomLogger?.d(tag, combineMessage(caller, message))
                    ?: Log.d(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun d(message: String, tr: Throwable) {
        if (sAllowD) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.d(tag, combineMessage(caller, message), tr)
                    ?: Log.d(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun e(message: String) {
        if (sAllowE) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.e(tag, combineMessage(caller, message))
                    ?: Log.e(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun e(message: String, tr: Throwable) {
        if (sAllowE) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.e(tag, combineMessage(caller, message), tr)
                    ?: Log.e(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun i(message: String) {
        if (sAllowI) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.i(tag, combineMessage(caller, message))
                    ?: Log.i(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun i(message: String, tr: Throwable) {
        if (sAllowI) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.i(tag, combineMessage(caller, message), tr)
                    ?: Log.i(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun v(message: String) {
        if (sAllowV) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.v(tag, combineMessage(caller, message))
                    ?: Log.v(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun v(message: String, tr: Throwable) {
        if (sAllowV) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.v(tag, combineMessage(caller, message), tr)
                    ?: Log.v(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun w(message: String) {
        if (sAllowW) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.w(tag, combineMessage(caller, message))
                    ?: Log.w(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun w(message: String, tr: Throwable) {
        if (sAllowW) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.w(tag, combineMessage(caller, message), tr)
                    ?: Log.w(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun w(tr: Throwable) {
        if (sAllowW) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            // Only the tag carries caller details here; the throwable is passed on without a file
            // and line prefix.
            sCustomLogger?.w(tag, tr) ?: Log.w(tag, tr)
        }
    }

    @JvmStatic
    fun wtf(message: String) {
        if (sAllowWtf) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.wtf(tag, combineMessage(caller, message))
                    ?: Log.wtf(tag, combineMessage(caller, message))
        }
    }

    @JvmStatic
    fun wtf(message: String, tr: Throwable) {
        if (sAllowWtf) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.wtf(tag, combineMessage(caller, message), tr)
                    ?: Log.wtf(tag, combineMessage(caller, message), tr)
        }
    }

    @JvmStatic
    fun wtf(tr: Throwable) {
        if (sAllowWtf) {
            val caller = getCallerStackTraceElement()
            val tag = generateTag(caller)

            sCustomLogger?.wtf(tag, tr) ?: Log.wtf(tag, tr)
        }
    }

    // Index 4 skips ART's VMStack and Thread frames, this method and the logging method to reach
    // the caller; the JVM has no VMStack frame, so there the caller is at 3.
    fun getCallerStackTraceElement(): StackTraceElement {
        // A new snapshot of the stack is taken on every call, which is why the level flag is
        // checked first.
        val trace = Thread.currentThread().stackTrace
        return trace[if (trace[0].className == "java.lang.Thread") 3 else 4]
    }

    private fun generateTag(caller: StackTraceElement): String {
        val callerClazzName: String = caller.className
        // For caller com.example.ui.MainActivity in onCreate this gives MainActivity.onCreate; a
        // nested class keeps its binary name, such as Outer$Inner.
        val tag = "${getSimpleClassName(callerClazzName)}.${caller.methodName}"

        // With prefix App, the tag becomes App:MainActivity.onCreate.
        return if (TextUtils.isEmpty(sCustomTagPrefix)) tag
        else "$sCustomTagPrefix:$tag"
    }

    private fun combineMessage(caller: StackTraceElement, message: String): String {
        // Produces, for example, (MainActivity.kt:42) hello. A frame without source info prints
        // null for the file and a negative line number.
        return "(${caller.fileName}:${caller.lineNumber}) $message"
    }

    private fun getSimpleClassName(name: String): String {
        // Keeps everything after the last dot, or the whole name when it has no dot.
        return name.substringAfterLast(".")
    }
}

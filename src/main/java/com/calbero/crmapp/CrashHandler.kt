/*
 * Installs itself as the process-wide default uncaught exception handler and remembers the handler
 * that was there before. On a crash it writes the stack trace with a timestamp through LogHandler,
 * logs an error line and asks ActivityCollector to finish its activities. It then hands the
 * throwable on to the saved handler.
 */
package com.calbero.crmapp

import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.log.LogHandler
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashHandler : Thread.UncaughtExceptionHandler {

    companion object {
        var instance: CrashHandler = CrashHandler()
    }

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private constructor() {

    }

    fun init() {
        // takeIf covers a second init call: the current default is then this handler, so the
        // earlier saved handler is kept rather than replaced by itself, which would make
        // uncaughtException call itself endlessly.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler().takeIf { it !== this } ?: defaultHandler
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * After logging and closing the tracked activities, the previous default handler, if any, is
     * called.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            val content = getCause(ex)
            LogHandler.logCrash(content, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
            LogUtils.e("crash...")
            ex.printStackTrace()
            ActivityCollector.finishAll()
        } finally {
            // This sits in finally so the previous handler still runs even if logging or finishing
            // activities throws.
            defaultHandler?.uncaughtException(thread, ex)
        }
    }

    /**
     * printStackTrace writes the full trace, causes included, into the StringWriter; flush pushes
     * any buffered text through before it is read.
     */
    private fun getCause(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

}

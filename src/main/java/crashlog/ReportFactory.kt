/*
 * Builds LogReport objects for instrumentation data: ANR reports from a reason and callstack,
 * reports from a throwable of a given type, and reports rebuilt from a saved file whose name
 * prefix decides the type. New reports take the app version from the package manager through the
 * Facebook SDK's application context, a timestamp in seconds and a file name made of a prefix,
 * that timestamp and ".json". Reading a report back goes through LogFiles by the same file name.
 */
package crashlog

import android.content.Context
import android.content.pm.PackageManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import java.io.File
import org.json.JSONArray

object ReportFactory {
    const val version = 0

    @JvmStatic
    fun createAnrReport(reason: String?, callstack: String?): LogReport {
        val item = LogReport()
        item.type = InstrumentData.Type.AnrReport
        val context: Context = FacebookSdk.getApplicationContext()
        val packageName = context.packageName
        var appVersion: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                appVersion = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays unknown
        }
        item.appVersion = appVersion
        item.reason = reason
        item.callstack = callstack
        // Milliseconds are divided down to whole seconds, and that value also forms the file name.
        item.timestamp = System.currentTimeMillis() / 1000L
        item.fileName = StringBuffer("anr_log_")
            .append(item.timestamp.toString())
            .append(".json")
            .toString()
        return item
    }

    @JvmStatic
    fun createThrowableReport(e: Throwable?, type: InstrumentData.Type): LogReport {
        val item = LogReport()
        item.type = type
        val context: Context = FacebookSdk.getApplicationContext()
        val packageName = context.packageName
        var appVersion: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                appVersion = packageInfo.versionName
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            // the version stays unknown
        }
        item.appVersion = appVersion
        val reason: String?
        if (e == null) {
            reason = null
        } else {
            val cause = e.cause
            reason = if (cause == null) e.toString() else cause.toString()
        }
        item.reason = reason
        val callstack: String?
        if (e == null) {
            callstack = null
        } else {
            // Frames of the throwable, then of each cause in turn, go into one flat JSON array of
            // strings; two frames plus one cause frame give a three-element array.
            val callstackArray = JSONArray()
            var temp: Throwable? = e
            var last: Throwable? = null
            // walk the cause chain, stopping on a self-referencing cause
            while (temp != null && temp !== last) {
                for (frame in temp.stackTrace) {
                    callstackArray.put(frame.toString())
                }
                last = temp
                temp = temp.cause
            }
            callstack = callstackArray.toString()
        }
        item.callstack = callstack
        item.timestamp = (System.currentTimeMillis() / 1000L)
        // The name is the type's logPrefix, then the seconds timestamp, then ".json".
        item.fileName = StringBuffer()
            .append(type.logPrefix)
            .append(item.timestamp.toString())
            .append(".json")
            .toString()
        return item
    }

    @JvmStatic
    fun createReportFromFile(file: File): LogReport {
        val item = LogReport()
        val name = file.getName()
        item.fileName = name
        item.type = when {
            name.startsWith("crash_log_") -> InstrumentData.Type.CrashReport
            name.startsWith("shield_log_") -> InstrumentData.Type.CrashShield
            name.startsWith("thread_check_log_") -> InstrumentData.Type.ThreadCheck
            name.startsWith("analysis_log_") -> InstrumentData.Type.Analysis
            name.startsWith("anr_log_") -> InstrumentData.Type.AnrReport
            else -> InstrumentData.Type.Unknown
        }

        LogFiles.readReportFile(name)?.let {
            item.timestamp = it.optLong("timestamp", 0L)
            item.appVersion = it.optString("app_version", null)
            item.reason = it.optString("reason", null)
            item.callstack = it.optString("callstack", null)
            item.featureNames = it.optJSONArray("feature_names")
        }
        return item
    }
}

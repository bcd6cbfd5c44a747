package crashlog

import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray

/**
 * One instrument report (crash, ANR, shield, ...) as ReportFactory builds it or reads it back from its file.
 */
class LogReport {
    var type: InstrumentData.Type? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    /** Seconds since the epoch. */
    var timestamp: Long? = null
    var fileName: String? = null
    var featureNames: JSONArray? = null
}

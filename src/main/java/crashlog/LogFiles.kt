package crashlog

import com.facebook.FacebookSdk
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * The instrument report files, kept in the "instrument" folder of the app's cache.
 */
object LogFiles {
    @JvmStatic
    fun reportDir(): File = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")

    /**
     * Returns the report's JSON, or null when the file is missing or not a JSON object.
     */
    @JvmStatic
    fun readReportFile(fileName: String): JSONObject? {
        val file = File(reportDir(), fileName)
        if (!file.isFile) {
            return null
        }
        return try {
            JSONObject(file.readText())
        } catch (e: JSONException) {
            null
        }
    }
}

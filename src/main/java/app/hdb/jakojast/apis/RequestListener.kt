package app.hdb.jakojast.apis

import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONException

interface RequestListener {

    /**
     * Implementations may throw JSONException while parsing response, so callers must handle it.
     */
    @Throws(JSONException::class)
    fun onResponseReceived(requestId: RequestManager.RequestId, response: String)
    fun onErrorReceived(t: Throwable)

}

package app.hdb.jakojast.apis;

import ir.lanmerel.autosend.apis.RequestManager;
import org.json.JSONException;

/**
 * Java, so that Kotlin listeners may take the error as Throwable or Throwable?.
 */
public interface RequestListener {

    /**
     * Implementations may throw JSONException while parsing response, so callers must handle it.
     */
    void onResponseReceived(RequestManager.RequestId requestId, String response) throws JSONException;
    void onErrorReceived(Throwable t);

}

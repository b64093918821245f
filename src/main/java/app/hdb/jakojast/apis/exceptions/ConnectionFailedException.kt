package app.hdb.jakojast.apis.exceptions

/**
 * Handed to RequestListener.onErrorReceived when the device is offline and no request was sent.
 */
class ConnectionFailedException : Exception("No network connection")

package app.hdb.jakojast.webengine

/**
 * What WebEngine reports of the page it loads.
 */
interface WebListener {
    fun onProgress(progress: Int)
    fun onLoaded()
    fun onStart()
    fun onNetworkError()
    fun onPageTitle(title: String)
}

package app.hdb.jakojast.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page (2, 3, ...) when the list is scrolled near its end. It asks once per page:
 * after onLoadMore it waits until the list has grown. An empty page therefore ends the paging
 * until reset().
 */
abstract class EndlessRecyclerOnScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true
    private var currentPage = 1

    abstract fun onLoadMore(current_page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    fun reset() {
        previousTotal = 0
        loading = true
        currentPage = 1
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 3
    }
}

/*
 * Holds a fixed message for the favourites screen, exposed read-only as LiveData with its value
 * already set.
 */
package app.hdb.jakojast.activities.ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FavoritesViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "هنوز اقامتگاهی پسند نشده است."
    }
    val text: LiveData<String> = _text
}

/*
 * Holds a fixed Persian message as private MutableLiveData and exposes it read-only through text.
 */
package app.hdb.jakojast.activities.ui.myTravels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyTravelsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "هیچ اقامتگاهی رزرو نشده است."
    }
    val text: LiveData<String> = _text
}

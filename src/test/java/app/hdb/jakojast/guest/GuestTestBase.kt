package app.hdb.jakojast.guest

import android.content.Intent
import android.view.View
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.open

/** The guest-side tests start from a residence opened as a list row opens it. */
abstract class GuestTestBase : TestBase() {

    /** The details screen as a residence row opens it, with the row's model under "item". */
    fun openDetails(id: Int): ResidenceDetailsActivity {
        val r = backend.residence(id)
        val item = ResidenceModel(id, r.title, r.location, r.price, isInstant = r.is_instant)
        val a = open(Intent(app, ResidenceDetailsActivity::class.java).putExtra("item", item)) as ResidenceDetailsActivity
        idleUntil { a.binding.content.visibility == View.VISIBLE }
        return a
    }
}

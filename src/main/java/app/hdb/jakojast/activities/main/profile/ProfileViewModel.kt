package app.hdb.jakojast.activities.main.profile

import androidx.lifecycle.ViewModel

/**
 * ProfileFragment's ViewModel; the profile keeps no state in it.
 */
class ProfileViewModel : ViewModel()

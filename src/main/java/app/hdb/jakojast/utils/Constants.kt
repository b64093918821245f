package app.hdb.jakojast.utils

object Constants {
    /**
     * Utilities.makeNewId makes an id only for a positive input.
     */
    @JvmStatic
    fun checkValidate(input: Int): Boolean = input > 0
}

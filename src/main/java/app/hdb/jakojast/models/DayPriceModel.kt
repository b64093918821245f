/*
 * Holds one day's price, guest counts and status, and can clone these settings onto another day.
 */
package app.hdb.jakojast.models

data class DayPriceModel(
    var id: String,
    var dayNum: String,
    val status: String,
    val price: Int,
    val adult_number: Int,
    val child_number: Int,
    val is_instant: Boolean,
    var isChanged: Boolean
) {

    companion object {

        /**
         * Returns a new model for dayNum with a blank id, copying status, price, both guest
         * counts, is_instant and isChanged from old; old itself is left unchanged.
         */
        fun copyDayPriceModel(old: DayPriceModel, dayNum: String): DayPriceModel {
            return DayPriceModel(
                id = "",
                dayNum = dayNum,
                status = old.status,
                price = old.price,
                adult_number = old.adult_number,
                child_number = old.child_number,
                is_instant = old.is_instant,
                isChanged = old.isChanged
            )
        }
    }

}

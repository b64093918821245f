/*
 * Moves an order between screens as a Parcel. writeToParcel writes the nine properties in a fixed
 * order, the Parcel constructor reads them back in that order, and CREATOR is how Android invokes
 * that constructor.
 */
package app.hdb.jakojast.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An order (booking) as GetUserOrders and GetHostOrders send it (Gson, keys as the field names).
 * status is the label shown; statusEn the machine status, such as "wc-pending".
 */
class OrderItem() : Parcelable {
    var id: String = ""
    var name: String? = null
    var price: String = ""
    var date: String? = null
    var status: String? = null
    var statusEn: String = ""
    var checkIn: String? = null
    var img: String? = null
    var isPassed: Boolean = false

    /**
     * The read order must mirror writeToParcel exactly, or values land in the wrong property
     * without any error. The !! calls on id, price and statusEn throw if the string read is null.
     */
    constructor(p: Parcel) : this() {
        id = p.readString()!!
        name = p.readString()
        price = p.readString()!!
        date = p.readString()
        status = p.readString()
        statusEn = p.readString()!!
        checkIn = p.readString()
        img = p.readString()
        isPassed = p.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(date)
        dest.writeString(status)
        dest.writeString(statusEn)
        dest.writeString(checkIn)
        dest.writeString(img)
        // isPassed is stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (isPassed) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(p: Parcel) = OrderItem(p)
            // Returns an array of nulls of the requested size for Android to fill.
            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
        }
    }
}

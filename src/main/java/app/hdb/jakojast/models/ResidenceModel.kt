package app.hdb.jakojast.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A residence as the lists send it (Gson, keys as the field names). ResidencesListAdapter
 * destructures the first ten components, so their order is fixed. Every parameter has a default:
 * Gson then keeps the defaults for keys that a reply leaves out, and GeneralFragment can build one
 * from an id and a title.
 */
data class ResidenceModel(
    val id: Int = 0,
    var title: String = "",
    var location: String? = null,
    var price: String? = null,
    val img: String? = null,
    val review_count: Int = 0,
    val rates: String? = "0",
    val featured_photo: String? = null,
    val quantity: String = "",
    @SerializedName("is_instant") var isInstant: Boolean? = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(location)
        dest.writeString(price)
        dest.writeString(img)
        dest.writeInt(review_count)
        dest.writeString(rates)
        dest.writeString(featured_photo)
        dest.writeString(quantity)
        dest.writeValue(isInstant)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResidenceModel> {
            override fun createFromParcel(p: Parcel) = ResidenceModel(
                p.readInt(), p.readString()!!, p.readString(), p.readString(), p.readString(),
                p.readInt(), p.readString(), p.readString(), p.readString()!!,
                p.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<ResidenceModel>(size)
        }
    }
}

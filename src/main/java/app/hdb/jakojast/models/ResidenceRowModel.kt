package app.hdb.jakojast.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the home page: its residences and, for banner and grid rows, images and links.
 * Filled by hand from a GetMainPage row (name, type, slug, sort, link1, link2, image, image2, data).
 */
class ResidenceRowModel() : Parcelable {
    var title: String? = null
    var type: String? = null
    var slug: String = ""
    var sort: String? = null
    var extraField: String? = null
    var extraField2: String? = null
    var image: String? = null
    var image2: String? = null
    var residenceModels: ArrayList<ResidenceModel> = ArrayList()

    constructor(p: Parcel) : this() {
        title = p.readString()
        type = p.readString()
        slug = p.readString()!!
        sort = p.readString()
        extraField = p.readString()
        extraField2 = p.readString()
        image = p.readString()
        image2 = p.readString()
        residenceModels = p.createTypedArrayList(ResidenceModel.CREATOR)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(slug)
        dest.writeString(sort)
        dest.writeString(extraField)
        dest.writeString(extraField2)
        dest.writeString(image)
        dest.writeString(image2)
        dest.writeTypedList(residenceModels)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResidenceRowModel> {
            override fun createFromParcel(p: Parcel) = ResidenceRowModel(p)
            override fun newArray(size: Int) = arrayOfNulls<ResidenceRowModel>(size)
        }
    }
}

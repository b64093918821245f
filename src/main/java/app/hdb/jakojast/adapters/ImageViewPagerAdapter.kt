/*
 * Pages through a list of image URLs for a ViewPager, inflating the given layout for each page and
 * loading its imageSlide view with Glide, with a placeholder shown until the image arrives. Each
 * page's view is also the key object returned from instantiateItem. That is why isViewFromObject
 * compares by identity and destroyItem casts the object back to a View to remove it. When isViewer
 * is false, a tap starts ImageViewActivity with the full list, the tapped index and the optional
 * name.
 */
package app.hdb.jakojast.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.ImageViewActivity

import com.bumptech.glide.Glide

import java.io.Serializable
import java.util.ArrayList

class ImageViewPagerAdapter(
    private val mContext: Activity,
    private val mResources: ArrayList<String>,
    private val layoutID : Int,
    private val isViewer :Boolean) :
    PagerAdapter() {
    private var name: String? = null
    /**
     * This constructor adds a title that is passed on as the "name" extra; with the primary
     * constructor the name stays null.
     */
    constructor(
        mContext: Activity,
        mResources: ArrayList<String>,
        layoutID: Int,
        isViewer: Boolean,
        name: String?
    ) : this(mContext, mResources,layoutID,isViewer) {
        this.name = name
    }

    override fun getCount(): Int {
        return mResources.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(mContext).inflate(layoutID, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageSlide)
        Glide.with(mContext).load(mResources[position])
            .placeholder(R.drawable.banner_holder).into(imageView)
        container.addView(itemView)
        // outside the viewer, a tap opens the full-screen gallery at this image
        if (!isViewer) {
            imageView.setOnClickListener {
                val intent = Intent(mContext, ImageViewActivity::class.java)
                intent.putExtra("links", mResources as Serializable)
                intent.putExtra("selection", position)
                intent.putExtra("name", name)
                mContext.startActivity(intent)
            }
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}

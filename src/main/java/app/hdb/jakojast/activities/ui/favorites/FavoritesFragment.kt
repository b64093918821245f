/*
 * Shows the favourites stored in the local database as a tappable list, or the empty-list view
 * when there are none. The list is read once each time the view is created, so changes made
 * elsewhere appear only after the view is rebuilt. Tapping an item opens its details screen with
 * that item passed as an extra.
 */
package app.hdb.jakojast.activities.ui.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.adapters.FavoritesListAdapter
import app.hdb.jakojast.database.DataSourceAdapter
import app.hdb.jakojast.databinding.FragmentFavoritesBinding
import app.hdb.jakojast.models.ResidenceModel

import java.util.ArrayList

class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    private var products : ArrayList<ResidenceModel>? = null

    /**
     * This getter is valid only between onCreateView and onDestroyView. Outside that window it
     * throws, because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // This must run after _binding is set, because setData switches views through binding.
        setData()

        return root
    }

    private fun setData() {
        val db = DataSourceAdapter(requireContext())
        products = db.allFavStuffs

        // A null result and an empty list both show the empty-list view.
        if (products != null && products!!.size > 0) {
            val favoritesListAdapter = object : FavoritesListAdapter(requireContext(), products) {
                override fun onClicked(currentProduct: ResidenceModel) {
                    val intent = Intent(requireContext(), ResidenceDetailsActivity::class.java)
                    intent.putExtra("item", currentProduct)
                    startActivity(intent)
                }
            }

            binding.emptyList.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.adapter = favoritesListAdapter
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyList.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}

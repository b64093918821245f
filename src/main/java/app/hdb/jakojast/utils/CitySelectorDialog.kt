/*
 * An abstract dialog for choosing a province and a city: a subclass supplies onCitySelected, and
 * the caller shows dialog. The init block fills the province spinner with the Persian names and
 * pre-selects the given state. It then fills the city spinner for that province and, on every
 * province change, builds a new city list. Confirm reports the chosen city's text with the English
 * code of the same position, then dismisses. states_fa and states_en are read by the same index,
 * so the two arrays must list the provinces in the same order.
 */
package app.hdb.jakojast.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.DialogCitySelectorBinding
import ir.talrolor.ostaadapp.utils.Utilities

/**
 * Picks a province (states_fa shown, states_en code handed on) and one of its cities. The given
 * state and city are selected first when they are known.
 */
abstract class CitySelectorDialog(context: Context, state: String?, city: String?) {
    /**
     * The class never shows this dialog; the caller shows it.
     */
    val dialog: Dialog = Dialog(context)

    /**
     * state is the states_en code, not the Persian name shown in the spinner.
     */
    abstract fun onCitySelected(city: String, state: String)

    init {
        val binding = DialogCitySelectorBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // Full screen width, so that the spinners' texts and the buttons' labels fit;
        // AccountFieldsTest checks this width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val resources = context.resources
        val states = resources.getStringArray(R.array.states_en)
        fun showCities(position: Int) {
            // Cities are looked up by the English code at the position of the Persian name chosen
            // in the spinner.
            val cities = Utilities.getCitiesList(resources, states[position])
            binding.citySpinner.adapter = ArrayAdapter(context, R.layout.list_spinner_row, cities)
            // Each new list looks up the original city argument again, so after a province change
            // the given city is searched for in the new province's list.
            binding.citySpinner.setSelection(Utilities.getCityIndex(resources, cities, city))
        }
        binding.stateSpinner.adapter =
            ArrayAdapter(context, R.layout.list_spinner_row, resources.getStringArray(R.array.states_fa))
        binding.stateSpinner.setSelection(Utilities.getStateIndex(resources, state))
        // Fills the cities before the listener is set, so the first list matches the pre-selected
        // province.
        showCities(binding.stateSpinner.selectedItemPosition)
        binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showCities(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.buttonConfirm.setOnClickListener {
            // For example, position 3 in the province spinner hands on states_en[3] together with
            // the city text shown.
            onCitySelected(
                binding.citySpinner.selectedItem.toString(),
                states[binding.stateSpinner.selectedItemPosition]
            )
            dialog.dismiss()
        }
        binding.buttonCancel.setOnClickListener { dialog.dismiss() }
    }
}

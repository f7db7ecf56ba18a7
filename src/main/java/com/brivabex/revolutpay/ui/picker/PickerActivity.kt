/*
 * Hosts a searchable country list and returns the chosen country through PickerResultHolder.
 * onCreate wires the search bar and row clicks to the presenter, which answers through showItems
 * and onCountrySelected. When a country is chosen, the activity publishes it and finishes. The
 * presenter is attached in onStart and disposed in onStop, so it drives the view only while the
 * activity is started.
 */
package com.brivabex.revolutpay.ui.picker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.di.ServiceLocator
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate
import com.brivabex.revolutpay.ui_kit.widget.SearchNavBar

class PickerActivity : AppCompatActivity(), PickerContract.PickerView {
    
    private lateinit var searchNavBar: SearchNavBar
    private lateinit var recyclerView: RecyclerView

    private lateinit var presenter: PickerContract.PickerPresenter

    private lateinit var pickerAdapter: PickerAdapter
    private val rowWidgetDelegate = ItemDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker)
        
        ServiceLocator.applicationContext = applicationContext
        presenter = ServiceLocator.createCountryPickerPresenter()
        
        searchNavBar = findViewById(R.id.internal_picker_searchNavBar)!!
        recyclerView = findViewById(R.id.internal_picker_recyclerView)!!
        
        searchNavBar.setOnNavigationClick {
            finish()
        }
        
        searchNavBar.setSearchInputListener { text ->
            presenter.onSearchQueryChanged(text)
        }
        
        // A row click passes only the row's identifier. The presenter turns it back into a
        // CountryInfo and calls onCountrySelected below.
        rowWidgetDelegate.setOnItemClick { row ->
            presenter.onCountrySelected(row.identifier)
        }

        pickerAdapter = PickerAdapter(rowWidgetDelegate)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = pickerAdapter
    }
    
    override fun onStart() {
        super.onStart()
        // The same presenter instance from onCreate is attached on every start, so returning from
        // the background reconnects it.
        presenter.attachView(this)
    }
    
    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun onCountrySelected(countryInfo: CountryInfo) {
        // Publishing happens before finish so a registered observer receives the country. With no
        // observer set, the result is dropped.
        PickerResultHolder.publish(PickerContract.OutputData(countryInfo))
        finish()
    }

    override fun showItems(items: List<ItemDelegate.ListRowModel>) {
        pickerAdapter.submitList(items)
    }
}

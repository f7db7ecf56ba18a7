/*
 * Shows a vertical list of products in a RecyclerView and opens WlcPaymentActivity when a row is
 * tapped. newInstance stores a Parcelable list in the fragment's arguments, and onCreate reads it
 * back into products. setupViews builds the adapter from getMockProducts, a fixed three-item list.
 * setupViews reads binding, so it must run after onCreateView has inflated the layout.
 */
package com.fenritec.utils.generic.productList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentProductListViewBinding;
import com.fenritec.screens.payment.wlc.WlcPaymentActivity;

import java.util.ArrayList;

public class ProductListViewFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the list under and onCreate reads it from.
     */
    private static final String ARG_PRODUCTS = "ARG_PRODUCTS";

    /**
     * Starts as an empty list, so it is non-null when the fragment is created without arguments;
     * getParcelableArrayList returns null if the key is absent.
     */
    private ArrayList<? extends Parcelable> products = new ArrayList<>();
    private static final String TAG = "ProductListViewFragment";
    private FragmentProductListViewBinding binding;



    /**
     * Each call creates three new Product objects with names, price and per-day description
     * strings and image URLs, in a fixed order.
     */
    private ArrayList<Product> getMockProducts() {

        Product product1 = new Product();
        product1.setName("Parcare Otopeni");
        product1.setPrice("81.60 RON");
        product1.setDescription("3 zile: 27.20 lei / zi");
        product1.setImageUrl("https://parking.example/media/cars/duba_260x180%20jos.jpeg");

        Product product2 = new Product();
        product2.setName("Parcare Plaza");
        product2.setPrice("111.15 RON");
        product2.setDescription("3 zile: 37.05 lei / zi");
        product2.setImageUrl("https://parking.example/media/cars/car_260x180_sus.jpeg");

        Product product3 = new Product();
        product3.setName("Parcare Afi Palace");
        product3.setPrice("62.22 RON");
        product3.setDescription("3 zile: 20.74 lei / zi");
        product3.setImageUrl("https://parking.example/media/cars/car_260x180_sus.jpeg");

        ArrayList<Product> productList = new ArrayList<>();
        productList.add(product1);
        productList.add(product2);
        productList.add(product3);

        return productList;
    }

    public static ProductListViewFragment newInstance(ArrayList<? extends Parcelable> products) {
        ProductListViewFragment fragment = new ProductListViewFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList of Parcelable subtypes, which is why the
        // parameter uses that wildcard type.
        args.putParcelableArrayList(ARG_PRODUCTS, products);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is constructed directly rather than through
        // newInstance; products then keeps its empty list.
        if (getArguments() != null) {
            products = getArguments().getParcelableArrayList(ARG_PRODUCTS);

        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding=FragmentProductListViewBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void setupViews() {
        // The click listener ignores the tapped product and starts the payment activity with no
        // extras.
        ProductListAdapter adapter = new ProductListAdapter(requireContext(), getMockProducts(), product -> {
            Intent intent = new Intent(getContext(), WlcPaymentActivity.class);
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the row is tapped.
            requireContext().startActivity(intent);
        });
        RecyclerView recyclerListView=binding.recyclerListView;
        recyclerListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // post defers setAdapter to a later pass of the view's main-thread message queue instead
        // of attaching it during setup.
        recyclerListView.post(() -> recyclerListView.setAdapter(adapter));
    }
}

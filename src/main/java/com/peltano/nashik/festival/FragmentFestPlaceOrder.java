/*
 * Shows festival products in a list with dividers and opens the product-entry activity for a
 * tapped product. Changes to the product search field are debounced on a Handler by DELAY ms
 * before runnable runs, and that runnable only shows the products progress bar. The product
 * repository singleton is fetched in onCreate and again in init.
 */
package com.peltano.nashik.festival;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.adapters.FestProductsAdapter;
import com.peltano.nashik.databinding.FragmentFestPlaceOrderBinding;
import com.peltano.nashik.model.ProductFest;
import com.peltano.nashik.roomdb.ProductRepository;
import com.peltano.nashik.utils.ItemClickListener;

public class FragmentFestPlaceOrder extends Fragment implements ItemClickListener {
    /**
     * Debounce delay in milliseconds for the search field.
     */
    public static final int DELAY = 1000;
    private static final String TAG = "FragmentFestPlaceOrder";

    private ProductRepository repository;
    private Handler handler = new Handler();
    private FestProductsAdapter productsAdapter;
    private FragmentFestPlaceOrderBinding binding;

    /**
     * While true, text changes only cancel the pending runnable and schedule nothing.
     */
    private boolean skipSearchCall = false;

    /**
     * The catch logs any exception raised through the binding when the delayed task fires, instead
     * of letting it propagate.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                binding.pbProducts.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(TAG, "runnable: ", e);
            }
        }
    };

    public FragmentFestPlaceOrder() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = ProductRepository.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFestPlaceOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // The cast requires the host activity to be ActFestivalPlaceOrder.
        if (getActivity() != null)
            ((ActFestivalPlaceOrder) getActivity()).setTitle("Place Order");

        productsAdapter = new FestProductsAdapter(this);
        binding.rvProducts.setAdapter(productsAdapter);
        binding.rvProducts.addItemDecoration(new DividerItemDecoration(binding.rvProducts.getContext(), DividerItemDecoration.VERTICAL));

        //DB REPOSITORY OBJECT
        repository = ProductRepository.getInstance(getContext());

        setupProductSearch();
    }

    private void setupProductSearch() {
        binding.etProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending task first. Typing "ab" within one second
                // therefore shows the progress bar once, one second after the "b".
                handler.removeCallbacks(runnable);
                if (!skipSearchCall) {
                    handler.postDelayed(runnable, DELAY);
                }
            }
        });
    }

    @Override
    public void onItemClickListener(int position) {
        ProductFest product = productsAdapter.getItem(position);
        addProductToCart(product);
    }

    /**
     * fldCasePack and fldBoxPack must be non-null because toString() is called on them.
     * productAvailability is always sent as "1".
     */
    void addProductToCart(ProductFest products) {
        Intent intent = new Intent(getActivity(), ActAddProduct.class);
        intent.putExtra("product_id", products.fldProdId);
        intent.putExtra("product_name", products.fldProdName);
        intent.putExtra("rate", products.fldRate);
        intent.putExtra("mrp", products.fldMrp);
        intent.putExtra("packing", products.fldUnitMesure);
        intent.putExtra("fld_case_pack", products.fldCasePack.toString());
        intent.putExtra("fld_box_pack", products.fldBoxPack.toString());
        intent.putExtra("productAvailability", "1");
        startActivity(intent);
    }
}

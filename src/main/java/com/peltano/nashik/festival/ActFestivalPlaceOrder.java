/*
 * Shows the place-order screen. It inflates the generic festival layout, writes "Place Order" into
 * the header view and puts a FragmentPlaceOrderInfo into the container. The home, about-us and
 * contact-us footer links each open another activity and close this one.
 */
package com.peltano.nashik.festival;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerSubDashboard;
import com.peltano.nashik.databinding.ActGenericFestivalBinding;
import com.peltano.nashik.salesman.FragmentFestRegList;
import com.peltano.nashik.salesman.FragmentFestRegistration;

public class ActFestivalPlaceOrder extends AppCompatActivity implements View.OnClickListener{

    TextView tvHeader;
    ActGenericFestivalBinding binding;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActGenericFestivalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // tvHeader must be set before setTitle runs, because setTitle writes straight into it.
        tvHeader = findViewById(R.id.txt_header);
        setTitle("Place Order");
        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_home).setOnClickListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace empties flContainer before adding, and the transaction is not put on the back
        // stack, so Back leaves the activity instead of removing the fragment.
        transaction.replace(R.id.flContainer,new FragmentPlaceOrderInfo()).commit();

    }
    /**
     * Returns FragmentFestRegistration for 1, FragmentFestRegList for 2, and a plain new Fragment
     * for any other id.
     */
    private Fragment getFragment(int id){
        Fragment fragment = new Fragment();
        if(id == 1){
            fragment = new FragmentFestRegistration();
        }else if(id == 2){
            fragment = new FragmentFestRegList();
        }
        return fragment;
    }

    /**
     * Takes a String, so a String argument binds to this overload rather than Activity's
     * setTitle(CharSequence) and sets the header text, not the window title.
     */
    public void setTitle(String title) {
        tvHeader.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Stays null for a view id not matched below, so such clicks start nothing and keep this
        // screen open.
        Intent intent = null;
        if(v.getId() == R.id.ll_home){
            intent = new Intent(this, ActCustomerSubDashboard.class);
        }else if(v.getId() == R.id.ll_about_us){
            intent = new Intent(this, ActAboutUs.class);
        }
        else if(v.getId() == R.id.ll_contact_us){
            intent = new Intent(this, ActContactUs.class);
        }
        if(intent!=null) {
            startActivity(intent);
            // Closing this screen means Back from the opened activity does not return to it.
            finish();
        }
    }
}

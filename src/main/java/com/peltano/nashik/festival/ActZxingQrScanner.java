/*
 * Inflates a scanner layout through view binding and sends scan-button clicks to onClick.
 * onActivityResult only passes results on to the superclass.
 */
package com.peltano.nashik.festival;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peltano.nashik.databinding.ActZxingQrScannerBinding;

public class ActZxingQrScanner extends AppCompatActivity implements View.OnClickListener{

    ActZxingQrScannerBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActZxingQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.scanBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

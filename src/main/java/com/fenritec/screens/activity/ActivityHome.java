/*
 * Activity that, when created, inflates a layout through ActivityTermsConditionsBinding and sets
 * the binding's root as its content view.
 */
package com.fenritec.screens.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenritec.databinding.ActivityTermsConditionsBinding;

public class ActivityHome extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityTermsConditionsBinding.inflate(getLayoutInflater()).getRoot());

        throw new RuntimeException("");
    }
}

/*
 * Inflates the layout R.layout.at and does nothing else; its click handler is empty.
 */
package com.obtevo.dailycleaner.test;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtevo.dailycleaner.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
    }

    /**
     * Public, void and taking a View, which is the signature Android needs for a layout onClick
     * handler; it does no work.
     */
    public void serviceNotificationClick(View view) {
    }
}

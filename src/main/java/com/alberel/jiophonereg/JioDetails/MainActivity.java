/*
 * Builds the details menu: the layout is set, the shared container is found, the two ad slots are
 * filled and an interaction is counted. Then each of four buttons is wired to open its own page.
 */
package com.alberel.jiophonereg.JioDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alberel.jiophonereg.R;
import com.alberel.jiophonereg.helpers.BaseActivity;
import com.alberel.jiophonereg.helpers.InteractionTracker;
import com.alberel.jiophonereg.helpers.PrimaryContent;
import com.alberel.jiophonereg.helpers.SecondaryContent;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_details);
        // container stays null until setupLayout runs, so this call has to come before the two
        // loads that take it.
        setupLayout();
        PrimaryContent.load(getApplicationContext(), container);
        SecondaryContent.load(getApplicationContext(), container);
        InteractionTracker.onInteraction(getApplicationContext());
        openOnClick(R.id.btn_jone, Jone.class);
        openOnClick(R.id.btn_jtwo, Jtwo.class);
        openOnClick(R.id.btn_jthree, Jthree.class);
        openOnClick(R.id.btn_jfour, Jfour.class);
    }

    /**
     * Binds a click on buttonId to starting page with an explicit intent. If the id is not in the
     * layout, findViewById gives null and this call throws.
     */
    private void openOnClick(int buttonId, final Class<?> page) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, page));
            }
        });
    }
}

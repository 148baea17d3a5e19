/*
 * Gives activities the first child of the window's content view as rootView and container. A
 * subclass must call setupLayout after setContentView, because before that the content view has no
 * child and both fields would be null.
 */
package com.alberel.jiophonereg.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BaseActivity extends Activity {

    // The screen's root view, which the ads go into
    protected View rootView;
    protected View container;

    protected void initViews() {
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        container = rootView;
    }

    protected void setupLayout() {
        initViews();
    }
}

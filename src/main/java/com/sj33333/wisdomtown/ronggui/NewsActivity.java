/*
 * Hosts a HomeContentFragment in the screen's content area, passing the newId extra on as its
 * argument and the title extra as the screen title.
 */
package com.sj33333.wisdomtown.ronggui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sj33333.wisdomtown.ronggui.fragment.HomeContentFragment;

/** The news list of the "newId" extra's column ("" for all) under the "title" extra. */
public class NewsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // On re-creation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("newId", getIntent().getStringExtra("newId"));
            HomeContentFragment fragment = new HomeContentFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}

/*
 * Hosts two fragments in one container and switches by showing one and hiding the other, so each
 * keeps its views and state instead of being rebuilt. openAppShare offers the share_text string
 * through the system share chooser.
 */
package com.sj33333.wisdomtown.ronggui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sj33333.wisdomtown.ronggui.fragment.HomeFragment;
import com.sj33333.wisdomtown.ronggui.fragment.UserFragment;

/** The start screen: the home tab and the account tab, switched by the two bottom tabs. */
public class MainActivity extends BaseActivity {
    private final HomeFragment homeFragment = new HomeFragment();
    private final UserFragment userFragment = new UserFragment();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void intiView() {
        // Both fragments are added only once, here, with the account one hidden; showTab later
        // only toggles which one is visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, homeFragment)
                .add(R.id.main_content, userFragment)
                .hide(userFragment)
                .commit();
        findViewById(R.id.main_tab_home).setOnClickListener(v -> showTab(homeFragment, userFragment));
        findViewById(R.id.main_tab_user).setOnClickListener(v -> {
            showTab(userFragment, homeFragment);
            // clickUp runs on every tap of the account tab, after the show transaction is queued.
            userFragment.clickUp();
        });
    }

    private void showTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    public void openAppShare() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }
}

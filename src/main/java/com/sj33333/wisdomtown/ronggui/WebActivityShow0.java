/*
 * Shows one news page inside a ViewPager, through a HomePagerAdapter holding a single
 * WebFragmenInt2 page, under the title extra. The back button closes the screen, and the share
 * button sends the title and url as plain text through the system chooser.
 */
package com.sj33333.wisdomtown.ronggui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.ronggui.adapter.HomePagerAdapter;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragmenInt2;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragment;

import java.util.Collections;

/** A news item: the page of the "url" extra under its "title", with a share button. */
public class WebActivityShow0 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.viewpager_web)
    ViewPager mVp;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_favor)
    ImageView iv_favor;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_show0;
    }

    @Override
    protected void intiView() {
        tv_title.setText(getIntent().getStringExtra("title"));
        Fragment page = new WebFragmenInt2();
        // The arguments come from WebFragment.arguments because newStance would build a plain
        // WebFragment, not this subclass; the header is off and refresh is on.
        page.setArguments(WebFragment.arguments(getIntent().getStringExtra("url"), false, true, getIntent().getStringExtra("title")));
        mVp.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), Collections.singletonList(page)));
    }

    @OnClick({R.id.rl_back, R.id.iv_share, R.id.iv_favor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_share:
                // The shared text is the title, a space, then the url: title "Roads" and url "u"
                // give "Roads u".
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("title") + " " + getIntent().getStringExtra("url"));
                // The chooser, titled with app_name, lets the user pick the receiving app each
                // time.
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the page of the url extra in a WebFragment below this screen's own title bar; the back
 * button closes the screen.
 */
package com.sj33333.wisdomtown.ronggui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.ronggui.fragment.WebFragment;

/** Shows the web page of the "url" extra under a header with the "title" extra. */
public class WebActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_righttitle)
    TextView tv_rightTitle;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void intiView() {
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        // The fragment's own header is turned off (false) because this screen draws the title, and
        // pull to refresh is on (true).
        getSupportFragmentManager().beginTransaction()
                .add(R.id.web_container, WebFragment.newStance(getIntent().getStringExtra("url"), false, true, title))
                .commit();
    }

    @OnClick({R.id.ll_back, R.id.tv_righttitle, R.id.iv_more})
    public void onClick(View view) {
        // Back here closes the screen directly; it does not step back through the page's history.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}

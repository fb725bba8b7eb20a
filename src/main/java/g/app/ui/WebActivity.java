package g.app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import g.app.R;
import g.app.ui.base.MyBaseActivity;

/**
 * Shows a web page (agreements, about) under a top bar with the given title. Opened through
 * GUtils.toWeb with the TITLE and URL extras.
 */
public class WebActivity extends MyBaseActivity implements View.OnClickListener {

    public static final String TITLE = "TITLE";
    public static final String URL = "URL";

    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setup();
    }

    private void setup() {
        TextView tv_top_title = findView(R.id.tv_top_title);
        tv_top_title.setText(getIntent().getStringExtra(TITLE));
        findView(R.id.iv_top_back).setOnClickListener(this);

        web_view = findView(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    /**
     * Back steps through the page history first.
     */
    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

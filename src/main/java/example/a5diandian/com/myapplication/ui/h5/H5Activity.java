package example.a5diandian.com.myapplication.ui.h5;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;

/**
 * 网页
 * Shows the page at the "url" extra, with the "title" extra in the title bar.
 */
public class H5Activity extends BaseActivity {
    ImageView titleFinishimg;
    TextView titleTv;
    WebView h5Webview;

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        titleFinishimg = findViewById(R.id.title_finishimg);
        titleTv = findViewById(R.id.title_tv);
        h5Webview = findViewById(R.id.h5_webview);
        titleTv.setText(getIntent().getStringExtra("title"));
        h5Webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        h5Webview.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initListen() {
        titleFinishimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void iniData() {
        h5Webview.loadUrl(getIntent().getStringExtra("url"));
    }
}

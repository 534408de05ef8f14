package renvaren.desikahaniya.guptrog;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the asset page of the topic at Glob.pos, titled with its name.
 */
public class Article_Activity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Glob.itemname[Glob.pos]);

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Glob.files_hindi[Glob.pos]);
    }

}

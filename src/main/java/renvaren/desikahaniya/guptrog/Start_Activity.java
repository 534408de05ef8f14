/*
 * The main screen holds a ViewPager with one GuptRog_Tab_Fragment per entry of titles, plus an
 * options menu whose three items hand off to other apps through intents. Share sends
 * Glob.share_string followed by Glob.store_link as plain text through a chooser. Rate opens the
 * store link, and more apps opens the account link.
 */
package renvaren.desikahaniya.guptrog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The main screen: the topic list and the more-apps grid as two tabs, and the share, rate and
 * more-apps actions in the options menu.
 */
public class Start_Activity extends FragmentActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        // This array fixes both the page count and the tab labels. Each position indexes it in
        // getPageTitle and is also passed to getInstance, so page 0 carries the topics label and
        // page 1 the more-apps label. Adding a tab means adding a title here.
        final String[] titles = {getString(R.string.topics), getString(R.string.more_apps)};

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GuptRog_Tab_Fragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.start_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, Glob.app_name);
                // The share string and the store link are joined directly, with nothing inserted
                // between them.
                share.putExtra(Intent.EXTRA_TEXT, Glob.share_string + Glob.store_link);
                startActivity(Intent.createChooser(share, getString(R.string.share)));
                return true;
            case R.id.rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.store_link)));
                return true;
            case R.id.more_apps:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.account_link)));
                return true;
        }
        // Any id other than the three handled above falls through to the default handling and its
        // result.
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Lists every question title in the language saved as LANG and opens the chosen one in
 * Tips_Display. A tap stores the row in selectedIndex. On some taps a loaded interstitial is shown
 * first, and its close listener opens that stored row; otherwise the row opens at once.
 * Tips_Display receives the row under the extra key "Integer" and starts from that tip, and a
 * banner is loaded into the bottom container as on the display screen.
 */
package com.ixladex.electricalinterviewhindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Tips_listview extends AppCompatActivity {
    Questions questions = new Questions(0);
    Tips_hindi hindi=new Tips_hindi();

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Row of the last tap; the interstitial's close listener reads it, since the click handler has
     * already returned by then.
     */
    int selectedIndex=0;
    private InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mylistview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.ch2));
        setUpInterstial();

        SharedPreferences prefs = getSharedPreferences("save", MODE_PRIVATE);

        int check_box_state = prefs.getInt("LANG", 0);


        ArrayAdapter<String> adapter;
        // LANG 2 lists the Hindi titles; 1 and the default 0 both list the English ones. The row
        // position is passed on as the tip index, so the array order must match the one the
        // display screen reads.
        if (check_box_state == 1) {
            adapter = new ArrayAdapter<String>(this,
                    R.layout.rowlayout, R.id.label, questions.q);
        } else if (check_box_state == 2) {
            adapter = new ArrayAdapter<String>(this,
                    R.layout.rowlayout, R.id.label, hindi.QUE);
        } else {
            adapter = new ArrayAdapter<String>(this,
                    R.layout.rowlayout, R.id.label, questions.q);
        }

        ListView listView = findViewById(R.id.que_list);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice goes by row position, not by tap count: rows 0, 2 and 4 qualify and
                // odd rows always open directly. If no ad is loaded, even rows also open directly.
                selectedIndex=position;
                // every other click shows the interstitial first; the tip opens when it is closed
                if (mInterstitialAd != null&&mInterstitialAd.isLoaded() && position%2==0) {
                    mInterstitialAd.show();
                }

                else
                openTip(position);
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();

    }

    private void loadBanner() {
         AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Gives the same pixel-to-dp width as on the display screen: for example, 720 px at density 2
     * gives 360.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Closing the ad opens the stored tip and then requests the next ad, so later even-row taps
     * can show one again.
     */
    public void setUpInterstial()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            Loadad();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openTip(selectedIndex);
                Loadad();
            }
        });
    }

    public void Loadad()
    {
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);

    }
    /**
     * Starts a new display screen on each call; the key "Integer" must match what
     * Tips_Display.onCreate reads.
     */
    public void openTip(int index)
    {
        Intent go_display = new Intent(Tips_listview.this, Tips_Display.class);
        final Bundle bc = new Bundle();
        bc.putInt("Integer", index);
        go_display.putExtras(bc);
        startActivity(go_display);
    }

}

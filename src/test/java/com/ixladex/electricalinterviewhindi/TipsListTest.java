/*
 * Robolectric tests of the tip list. They check the app's launcher entries, the English rows, the
 * toolbar title and the banner placed in ad_view_container. They also check that tapping a row
 * starts the tip screen once, with that row's position. setLanguage and rows are shared with the
 * other tests.
 */
package com.ixladex.electricalinterviewhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipsListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static void setLanguage(int lang) {
        // commit writes at once, so an activity built next reads the new LANG.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE).edit().putInt("LANG", lang).commit();
    }

    /** The rows on screen: all the tips fit on it. */
    static List<String> rows(Activity list) {
        ListView listView = list.findViewById(R.id.que_list);
        List<String> rows = new ArrayList<>();
        // Only rows laid out on screen are children, so this reads all the tips only when they all
        // fit; each row must be a TextView.
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(((TextView) listView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void launcherOpensTheEnglishTipListWithABanner() {
        // The launcher shows two entries: the app, which opens the list, and Settings.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> entries = new ArrayList<>();
        // Restricted to this package, so only the app's own launcher activities are counted.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertEquals(2, entries.size());
        assertTrue(entries.contains(Settings.class.getName()));
        assertTrue(entries.contains(Tips_listview.class.getName()));

        // Naming the list class makes the launcher intent start it as the launcher would.
        launcher.setClassName(context, Tips_listview.class.getName());
        AppCompatActivity list = Robolectric.buildActivity(Tips_listview.class, launcher).setup().get();
        Questions questions = new Questions(0);
        assertEquals(questions.get_size_GQ(), rows(list).size());
        assertEquals(questions.getQue_G(0), rows(list).get(0));
        assertEquals(context.getString(R.string.ch2), list.getSupportActionBar().getTitle());
        ViewGroup ads = list.findViewById(R.id.ad_view_container);
        // The banner is expected as the container's first child.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingARowOpensThatTipThroughTheInterstitialOnEvenRows() {
        Activity list = Robolectric.buildActivity(Tips_listview.class).setup().get();
        ListView listView = list.findViewById(R.id.que_list);
        for (int position : new int[]{2, 1}) {
            // No row view is passed; position and id are both the row index.
            listView.performItemClick(null, position, position);
            // For even rows the tip opens from the interstitial's onAdClosed, which
            // InterstitialAd.show runs at once, so each tap should have started one activity once
            // the looper has run.
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(Tips_Display.class.getName(), opened.getComponent().getClassName());
            assertEquals(position, opened.getIntExtra("Integer", -1));
            // A second start would mean the tip opened both directly and from the ad's close.
            assertNull(shadowOf(list).getNextStartedActivity());
        }
    }
}

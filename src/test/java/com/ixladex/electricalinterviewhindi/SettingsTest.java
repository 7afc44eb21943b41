/*
 * Robolectric tests of the Settings screen. Its language checkboxes write LANG in the save
 * preferences, which the tip list reads. Its app link opens the market: address when something
 * handles it and the https page otherwise. install is shared with TipsDisplayTest to make an
 * implicit intent resolvable.
 */
package com.ixladex.electricalinterviewhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int storedLanguage() {
        // LANG reads as 0 when nothing is stored.
        return context.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("LANG", 0);
    }

    /** Makes startActivity fail, as on a device, unless an activity added here handles the intent. */
    static void install(String action, String scheme) {
        Context context = RuntimeEnvironment.getApplication();
        // With activity checks on, an intent that no activity resolves fails to start instead of
        // being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The package is built from the scheme, so each scheme gets its own activity;
        // addActivityIfNotPresent stops a second call from adding the same activity twice.
        ComponentName app = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity match only filters that carry the default
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void checkingHindiStoresItUnchecksEnglishAndTheListShowsHindiTitles() {
        // A stored 1 shows English checked; clicking Hindi must then store 2.
        TipsListTest.setLanguage(1);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        CheckBox eng = settings.findViewById(R.id.checkbox_eng);
        CheckBox hindi = settings.findViewById(R.id.checkbox_hindi);
        assertTrue(eng.isChecked());

        hindi.performClick();
        assertEquals(2, storedLanguage());
        assertFalse(eng.isChecked());
        // A list opened after the click must show the Hindi first question as its first row.
        assertEquals(new Tips_hindi().getQUE(0),
                TipsListTest.rows(Robolectric.buildActivity(Tips_listview.class).setup().get()).get(0));

        // Unchecking stores nothing: the last checked language stays.
        hindi.performClick();
        assertFalse(hindi.isChecked());
        assertEquals(2, storedLanguage());
    }

    @Test
    public void appLinkOpensTheStoreOrElseTheWebPage() {
        install(Intent.ACTION_VIEW, "https");
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ArrayList<View> link = new ArrayList<>();
        // findViewsWithText matches views whose text contains the phrase, ignoring case; the first
        // match is taken as the link.
        settings.getWindow().getDecorView().findViewsWithText(link, "get the app", View.FIND_VIEWS_WITH_TEXT);
        link.get(0).performClick();
        // Only https resolves at this point, so the market address cannot start and the web page
        // opens instead.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.howtomakemoneyonline",
                shadowOf(settings).getNextStartedActivity().getDataString());

        install(Intent.ACTION_VIEW, "market");
        // Once market: resolves, the same click opens the store address instead;
        // getNextStartedActivity has already consumed the earlier intent.
        link.get(0).performClick();
        assertEquals("market://details?id=com.example.howtomakemoneyonline",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}

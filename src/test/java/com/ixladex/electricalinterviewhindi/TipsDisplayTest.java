/*
 * Robolectric tests of the tip screen, opened with a row position under the "Integer" extra. They
 * check that the screen shows the tip in the stored language and that its language views switch
 * the text without writing LANG. They also check that horizontal flings step through the tips and
 * wrap at both ends, and that the bookmark view adds and deletes a row in bookmarks.db. Share, the
 * menu and back are checked for the activity each starts or the finish it causes. The tests expect
 * each test to start with no LANG and no bookmark rows.
 */
package com.ixladex.electricalinterviewhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsDisplayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Questions questions = new Questions(0);
    private final Tips_hindi hindi = new Tips_hindi();
    /**
     * Index of the last tip, where the wrap test starts.
     */
    private final int last = questions.get_size_GQ() - 1;

    /** Opens the tip screen as Tips_listview.openTip does. */
    private Tips_Display open(int position) {
        // The list passes the row position under "Integer"; setup runs the screen through create,
        // start and resume.
        Intent intent = new Intent(context, Tips_Display.class).putExtra("Integer", position);
        return Robolectric.buildActivity(Tips_Display.class, intent).setup().get();
    }

    private static String text(Tips_Display display, int id) {
        return ((TextView) display.findViewById(id)).getText().toString();
    }

    private static int heart(Tips_Display display) {
        ImageView bookmark = display.findViewById(R.id.bookmark);
        // getCreatedFromResId gives the drawable resource the heart was set from, so the result
        // compares directly with R.drawable ids.
        return shadowOf(bookmark.getDrawable()).getCreatedFromResId();
    }

    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up along y 300 within 40 ms. A 500 px move in that time is far past the
        // 100 px distance and 100 px/s speed that a swipe needs. Example: 600 to 100 is a left
        // swipe, and 100 to 600 is a right one.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
        // Runs the work the swipe posted to the main thread before the caller reads the views.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheTipInTheStoredLanguage() {
        Tips_Display display = open(2);
        assertEquals(questions.getQue_G(2), text(display, R.id.textView1));
        assertEquals(questions.getAns_G(2), text(display, R.id.textView2));
        // The counter shows the 1-based position, then the tip count, so position 2 reads 3, a
        // colon and the size.
        assertEquals("3:" + questions.get_size_GQ(), text(display, R.id.q_number));

        TipsListTest.setLanguage(2);
        display = open(1);
        assertEquals(hindi.getQUE(1), text(display, R.id.textView1));
        assertEquals(hindi.getANS(1), text(display, R.id.textView2));
    }

    @Test
    public void languageViewsSwitchTheTextsWithoutStoringThem() {
        Tips_Display display = open(0);
        display.findViewById(R.id.hindi).performClick();
        assertEquals(hindi.getQUE(0), text(display, R.id.textView1));
        assertEquals(hindi.getANS(0), text(display, R.id.textView2));
        display.findViewById(R.id.eng).performClick();
        assertEquals(questions.getQue_G(0), text(display, R.id.textView1));
        // LANG stays unset, read as 0, after both taps.
        assertEquals(0, context.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("LANG", 0));
    }

    @Test
    public void flingsMoveBetweenTipsAndWrapAtTheEnds() {
        Tips_Display display = open(last);
        View text = display.findViewById(R.id.scw_dis_listv);
        // A left swipe on the last tip wraps to the first.
        fling(text, 600, 100);
        assertEquals(questions.getQue_G(0), text(display, R.id.textView1));
        assertEquals("1:" + questions.get_size_GQ(), text(display, R.id.q_number));
        // A right swipe on the first tip wraps to the last, and one more steps back to the tip
        // before it.
        fling(text, 100, 600);
        assertEquals(questions.getQue_G(last), text(display, R.id.textView1));
        fling(text, 100, 600);
        assertEquals(questions.getQue_G(last - 1), text(display, R.id.textView1));
    }

    @Test
    public void aRightSwipeAfterLeftOnesSlidesTheTipInFromTheLeft() {
        // With the choreographer paused, animation frames advance only as the looper clock moves,
        // here by 20 ms ten times after each swipe.
        ShadowChoreographer.setPaused(true);
        Tips_Display display = open(0);
        View text = display.findViewById(R.id.scw_dis_listv);
        for (float toX : new float[]{100, 100, 600}) {
            // 700 minus the end point gives the start point: two left swipes from 600 to 100, then
            // a right one from 100 to 600.
            fling(text, 700 - toX, toX);
            for (int frame = 0; frame < 10; frame++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
        }
        // After the right swipe the texts' layout sits left of its resting place, so the new tip
        // enters from the left.
        assertTrue(display.findViewById(R.id.laout_texts).getTranslationX() < 0);
    }

    @Test
    public void bookmarkIsStoredThenRemovedAndFollowsTheTip() {
        Tips_Display display = open(1);
        display.findViewById(R.id.bookmark).performClick();
        assertEquals("BookMark added!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartfilled, heart(display));
        // Opens the file that DatabaseHandler writes, read-only, to check the row directly; the
        // handle stays open for the removal check further down.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("bookmarks.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT question, answer FROM bookmarks", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(questions.getQue_G(1), row.getString(0));
            assertEquals(questions.getAns_G(1), row.getString(1));
        }

        // A new screen finds the bookmark: moving onto the tip shows the filled heart.
        display = open(0);
        View text = display.findViewById(R.id.scw_dis_listv);
        // From tip 0 a left swipe lands on the bookmarked tip 1, and the next one lands on tip 2,
        // which has no bookmark; the right swipe returns to tip 1.
        fling(text, 600, 100);
        assertEquals(R.drawable.heartfilled, heart(display));
        fling(text, 600, 100);
        assertEquals(R.drawable.heart_empty, heart(display));
        fling(text, 100, 600);

        // Clicking on the bookmarked tip removes its row, which leaves the table empty.
        display.findViewById(R.id.bookmark).performClick();
        assertEquals("BookMark Removed!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart_empty, heart(display));
        try (Cursor rows = db.rawQuery("SELECT question FROM bookmarks", null)) {
            assertEquals(0, rows.getCount());
        }
        db.close();
    }

    @Test
    public void shareOffersTheQuestionAndAnswerAsText() {
        Tips_Display display = open(3);
        display.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text numbers questions from 1, so position 3 reads Question No: 4.
        assertEquals("Question No: 4 \n\n" + questions.getQue_G(3) + "\n\nAnswer: " + questions.getAns_G(3),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuItemsComposeAMailOnlyWhereAMailAppResolves() {
        Tips_Display display = open(0);
        // Lets posted work run so the toolbar menu is filled before it is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) display.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_report_question, 0);
        // Activity checks are off at this point, so any start would be recorded; null means the
        // screen made no start at all while no mailto handler resolves.
        assertNull(shadowOf(display).getNextStartedActivity());

        SettingsTest.install(Intent.ACTION_SENDTO, "mailto");
        // R.id.share is also a menu item id here, and both items must build a mailto: intent that
        // carries the question.
        for (int item : new int[]{R.id.action_report_question, R.id.share}) {
            menu.performIdentifierAction(item, 0);
            Intent mail = shadowOf(display).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(questions.getQue_G(0)));
        }
    }

    @Test
    public void backShowsTheInterstitialWhoseCloseFinishesTheScreen() {
        Tips_Display display = open(0);
        // InterstitialAd.show runs onAdClosed at once, so the screen is expected to be finishing
        // when onBackPressed returns.
        display.onBackPressed();
        assertTrue(display.isFinishing());
    }
}

/*
 * Shows one question and answer at a time, starting from the position passed in the launch extras,
 * and moves through them by swiping, wrapping at either end. The text comes from the Hindi tips
 * when LANG in the "save" preferences is 2 and from questions otherwise, and dispaly rereads that
 * value on every move. Bookmarks live in DatabaseHandler: the bookmarked questions are loaded at
 * start and checked on each move to set the heart icon, and save_bookmark toggles one. A banner
 * sits at the bottom, and on back a loaded interstitial is shown before the screen closes, while
 * the menu and mail helpers send the current question out by email.
 */
package com.ixladex.electricalinterviewhindi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

public class Tips_Display extends AppCompatActivity {

    /**
     * questions and hindi are read at the same index, so both need an entry at every position that
     * navigation can reach.
     */
    Questions questions = new Questions(0);
    Tips_hindi hindi = new Tips_hindi();
    TextView tx1, tx2, tx_q;
    ImageView b_next, b_prev, b_share, imageView,bkm;
    /**
     * index is the zero-based position of the tip on screen; every display, share, bookmark and
     * mail method reads it.
     */
    int index = 0, bk_index = 0, count = 0;
    DatabaseHandler db;
    ImageView q_imgview;
    Boolean enabled = true, flagged = false, firstRun = true;
    /**
     * Question texts currently bookmarked, filled by database_Init and refreshed by save_bookmark;
     * the navigation methods test membership in it to pick the heart icon.
     */
    List<String> question_bmk = null;
    List<String> answers = null;
    int toogl = 0;// for language change
    ScrollView scrollView;
    RelativeLayout relativeLayout;
    float screenWidth;
    /**
     * Both animators and animatorSet are rebuilt on every slide, so each one lives for a single
     * move.
     */
    ObjectAnimator rgtToLft, lftToRgt;
    AnimatorSet animatorSet;

    private AdView adView;
    private FrameLayout adContainerView;
    ArrayList<Integer> questionIds;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.ch2));

        relativeLayout = findViewById(R.id.laout_texts);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        animatorSet = new AnimatorSet();
        // The slide animations start one whole screen width away.
        screenWidth = size.x;
        database_Init();
        SharedPreferences prefs = getSharedPreferences("save", MODE_PRIVATE);
        toogl = prefs.getInt("LANG", 0);
        tx1 = findViewById(R.id.textView1);
        tx2 = findViewById(R.id.textView2);
        tx_q = findViewById(R.id.q_number);
        b_next = findViewById(R.id.next);
        b_prev = findViewById(R.id.back);
        b_share = findViewById(R.id.share);
        b_share.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.icon);
        bkm = findViewById(R.id.bookmark);
        bkm.setVisibility(View.INVISIBLE);
        final Bundle bc = getIntent().getExtras();
        // The caller puts the starting position under "Integer" (Tips_listview.openTip).
        index = bc.getInt("Integer");
        // The arrow, share and bookmark icons start hidden, so swipes on the scroll view are the
        // way to move; the click listeners below stay attached all the same.
        b_next.setVisibility(View.INVISIBLE);
        b_prev.setVisibility(View.INVISIBLE);
        b_share.setVisibility(View.INVISIBLE);
        // Needs tx1, tx2 and tx_q found above and index read from the extras before it runs.
        dispaly();
        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextQuestion();
            }
        });
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrevQuestion();
            }
        });
        b_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share_Question();
            }
        });

       scrollView= findViewById(R.id.scw_dis_listv);

        // swipe left/right on the text area moves to the next/previous tip
        scrollView.setOnTouchListener(new OnSwipeTouchListener( getApplication()) {
        public void onSwipeTop() {
        }
        public void onSwipeRight() {
            PrevQuestion();
        }
        public void onSwipeLeft() {
            NextQuestion();
        }
        public void onSwipeBottom() {

        }
    });


       setUpInterstial();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdView is made in code and added to the container; adView must be set before
        // loadBanner sizes and loads it.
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
     * Converts the screen width from pixels to density-independent units for the adaptive banner:
     * for example, 1080 px at density 2.625 gives 411.43, which is truncated to 411.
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
     * A freshly made InterstitialAd is neither loading nor loaded, so the first request always
     * goes out here. When the user closes the ad, a new one is requested and the activity
     * finishes, which completes the back press that showed it.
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
                Loadad();
                finish();
            }
        });
    }

    /**
     * Needs mInterstitialAd from setUpInterstial; each call starts one new request.
     */
    public void Loadad()
    {
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
    }
    @Override
    public void onBackPressed() {
        // A loaded ad is shown and its close listener finishes the screen; else back finishes it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run before the first move, because NextQuestion and PrevQuestion read question_bmk; the
     * list is a snapshot taken at this point.
     */
    public void database_Init() {
        db = new DatabaseHandler(getApplicationContext());
        question_bmk = db.getAll_Q();
        answers = db.getAll_ans();
    }

    /**
     * Only the views with ids eng and hindi change anything; any other view is ignored.
     */
    public void ChangeLanguage(View v) {
        if (v.getId() == R.id.eng) {
            toogl = 1;
            toogle_language();
        }
        if (v.getId() == R.id.hindi) {
            toogl = 2;
            toogle_language();
        }

    }

    /**
     * Reads toogl rather than the preferences, so the chosen language shows only until the next
     * move, when dispaly reads LANG again. The counter shows position over total: index 4 of 50
     * shows 5:50.
     */
    public void toogle_language() {
        if (toogl == 2) {
            tx_q.setText((index + 1) + ":" + hindi.QUE.length);
            tx1.setText(hindi.getQUE(index));
            tx2.setText(hindi.getANS(index));
        } else {
            tx_q.setText((index + 1) + ":" + questions.q.length);
            tx1.setText(questions.getQue_G(index));
            tx2.setText(questions.getAns_G(index));
        }

    }

    /**
     * Toggles the bookmark for the current question, checking against the list fresh from the
     * database. A question not yet in the list is added to the local list and inserted with its
     * answer; if it is already there, the icon empties and the entry is removed.
     */
    public void save_bookmark(View v) {
        question_bmk = db.getAll_Q();

        if (!question_bmk.contains(questions.getQue_G(index))) {
            question_bmk.add(questions.getQue_G(index));
            Toast toast = Toast.makeText(getApplicationContext(), "BookMark added!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            bkm.setImageResource(R.drawable.heartfilled);

            String question = questions.getQue_G(index);
            String answer = questions.getAns_G(index);

            // A blank question is not stored; only a prompt toast shows.
            if (question.trim().length() > 0) {

                db.insertLabel(question, answer);

            } else {
                Toast.makeText(getApplicationContext(), "Please enter label name", Toast.LENGTH_SHORT).show();
            }
        } else {
            bkm.setImageResource(R.drawable.heart_empty);
            Toast toast = Toast.makeText(getApplicationContext(), "BookMark Removed!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            db.remove(questions.getQue(index));
        }
    }

    /**
     * For index 4 the message reads Question No: 5, a blank line, the question, a blank line, then
     * Answer: and the answer. The text comes from the questions getters whatever LANG is set to.
     */
    public void Share_Question() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        String msg = "Question No: " + (index+1) + " \n\n";
        msg += questions.getQue_G(index);
        msg += "\n\n" + "Answer: " + questions.getAns_G(index);
        share.putExtra(Intent.EXTRA_TEXT, msg);

        startActivity(Intent.createChooser(share, "Choose the messenger to share this Question"));

  }

    /**
     * English is used for LANG 0 and 1 alike; only 2 picks the Hindi lists.
     */
    public void dispaly() {

        SharedPreferences prefs = getSharedPreferences("save", MODE_PRIVATE);
        int check_box_state = prefs.getInt("LANG", 0);

        if (check_box_state == 2) {
            tx_q.setText((index + 1) + ":" + hindi.QUE.length);
            tx1.setText(hindi.getQUE(index));
            tx2.setText(hindi.getANS(index));
        } else {
            tx_q.setText((index + 1) + ":" + questions.q.length);
            tx1.setText(questions.getQue_G(index));
            tx2.setText(questions.getAns_G(index));
        }
    }

    /**
     * Steps forward with wraparound: with 50 tips, index 49 becomes 50, which equals the size and
     * is reset to 0. The heart is then set from question_bmk, the view scrolls to the top so the
     * new answer starts at its beginning, and the text slides in from the right.
     */
    public void NextQuestion() {

        index++;
        if (index < questions.get_size_GQ()) {

            dispaly();

        } else if (index == questions.get_size_GQ()) {
            index = 0;

            dispaly();

        }
        // Any exception from the lookup is printed and swallowed, leaving the icon as it was, so a
        // failed check never stops the move.
        try {
            if (question_bmk.contains(questions.getQue(index))) {
                bkm.setImageResource(R.drawable.heartfilled);
            } else {

                bkm.setImageResource(R.drawable.heart_empty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollView.fullScroll(ScrollView.FOCUS_UP);
        startanimation();

    }

    /**
     * Steps back with wraparound: index 3 goes to 2, and index 0 jumps to the size minus one,
     * which is 49 with 50 tips. The heart is cleared first and set again from question_bmk after
     * the move.
     */
    public void PrevQuestion() {
        bkm.setImageResource(R.drawable.heart_empty);
        if (index < questions.get_size_GQ() && index > 0) {

            index--;
            dispaly();

        } else if (index <= 0) {
            index = questions.get_size_GQ() - 1;

            dispaly();

        }

        try {
            if (question_bmk.contains(questions.getQue(index))) {
                bkm.setImageResource(R.drawable.heartfilled);
            } else {

                bkm.setImageResource(R.drawable.heart_empty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        startanimation_Rev();

    }

    public void startanimation() {
        // Slides the text in from one screen width to the right over 500 ms, in a new animatorSet
        // so that no earlier slide plays with it.
        rgtToLft = ObjectAnimator.ofFloat(relativeLayout,"translationX",screenWidth,0);
        rgtToLft.setDuration(500);
        animatorSet = new AnimatorSet();
        animatorSet.play(rgtToLft);
        animatorSet.start();


    }

    /**
     * Plays lftToRgt only, sliding the text in from one screen width to the left over 500 ms, the
     * mirror of startanimation.
     */
    public void startanimation_Rev() {
        lftToRgt = ObjectAnimator.ofFloat(relativeLayout,"translationX",-screenWidth,0);
        rgtToLft = ObjectAnimator.ofFloat(relativeLayout,"translationX",screenWidth,0);
        lftToRgt.setDuration(500);
        rgtToLft.setDuration(700);

        animatorSet = new AnimatorSet();
        animatorSet.play(lftToRgt);
        animatorSet.start();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The report item mails the question and answer for review. The item with id share opens
     * composeEmail rather than a share sheet, and other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_report_question:
                reportthisquestion();
                return true;
            case R.id.share:
                composeEmail();
                return true;
            default:return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Uses ACTION_SEND with a mailto data URI. resolveActivity guards startActivity, so nothing
     * starts when no app can take the intent.
     */
    public void imrove_answer() {
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Please imrove this answer");
        Email.putExtra(Intent.EXTRA_TEXT,
                this.getResources().getString(R.string.app_name)+"\n\n"+questions.getQue(index)+"\n\n"+ "Write your answer here: \n\n");
        if (Email.resolveActivity(getPackageManager())!= null)
        startActivity(Email);
    }

    /**
     * ACTION_SENDTO with mailto limits the choice to mail apps; the body carries the app name, the
     * question and its answer.
     */
    public void reportthisquestion() {
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Please review this question");
        Email.putExtra(Intent.EXTRA_TEXT,
                this.getResources().getString(R.string.app_name)+"\n\n"+questions.getQue_G(index)+"\n\n"+ "Answer\n"+questions.getAns_G(index));
        if (Email.resolveActivity(getPackageManager())!= null)
        startActivity(Email);
    }

    /**
     * Builds the same mail as reportthisquestion, but with space under the question for the user's
     * own answer instead of the stored one.
     */
    public void composeEmail()
    {
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Please imrove this answer");
        Email.putExtra(Intent.EXTRA_TEXT,
                this.getResources().getString(R.string.app_name)+"\n\n"+questions.getQue_G(index)+"\n\n"+ "Write your answer here: \n\n");
        if (Email.resolveActivity(getPackageManager())!= null)
        startActivity(Email);

    }

}

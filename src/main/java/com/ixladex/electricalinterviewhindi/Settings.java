/*
 * Lets the user choose the content language with two check boxes that behave as a pair, and opens
 * another app's store listing. The choice is saved as the integer LANG in the private "save"
 * preferences: 1 for the English box and 2 for the Hindi box. When nothing was ever chosen the
 * default is 0, which shows both boxes empty. The list and display screens read the same key.
 */
package com.ixladex.electricalinterviewhindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Settings extends AppCompatActivity {
    SeekBar seek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Settings");
        CheckBox eng = findViewById(R.id.checkbox_eng);
        CheckBox hindi = findViewById(R.id.checkbox_hindi);

        // Restores the boxes from the saved value; any value other than 1 or 2 leaves both boxes
        // unchecked.
        SharedPreferences prefs = getSharedPreferences("save", MODE_PRIVATE);
        int check_box_state = prefs.getInt("LANG", 0);
        if(check_box_state==1) eng.setChecked(true);
        if(check_box_state==2)hindi.setChecked(true);

    }

    public void onCheckboxClicked(View view) {
        // Is the view now checked?

        CheckBox eng = findViewById(R.id.checkbox_eng);
        CheckBox hindi = findViewById(R.id.checkbox_hindi);

        // The cast requires view to be a CheckBox, and its state is already the new one when this
        // runs.
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch(view.getId()) {
            case R.id.checkbox_eng:
                // Checking a box saves its code and clears the other box; unchecking writes
                // nothing, so LANG keeps its last value.
                if (checked) {
                    SharedPreferences p= getSharedPreferences("save", MODE_PRIVATE);
                    SharedPreferences.Editor e=p.edit();
                    e.putInt("LANG",1);
                    e.apply();
                    hindi.setChecked(false);
                }
                break;
            case R.id.checkbox_hindi:
                if (checked) {

                    SharedPreferences p = getSharedPreferences("save", MODE_PRIVATE);
                    SharedPreferences.Editor e = p.edit();
                    e.putInt("LANG", 2);
                    e.apply();
                    eng.setChecked(false);
                }
                break;
        }
    }
    public void OnlineMoneyapp(View v)
    {
        // The market: link needs a store app to handle it; when none does, startActivity throws
        // ActivityNotFoundException and the same listing opens as a web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.howtomakemoneyonline")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.howtomakemoneyonline")));
        }

    }

}

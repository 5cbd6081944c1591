/*
 * Plays one bundled audio clip through a single MediaPlayer and shows a banner ad plus an
 * interstitial ad. The play, pause and stop handlers share two fields: song, which is null while
 * no player exists, and pause, the saved playback position. Play creates the player or resumes it.
 * Pause records where playback stopped. Stop releases the player so the next play starts fresh.
 * Back press asks for confirmation and, on exit, also releases any live player.
 */
package com.renlefen.myapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sdsmdg.tastytoast.TastyToast;

public class MainActivity extends AppCompatActivity {
    Button mbtnPlay;
    Button mbtnPause;
    Button mbtnStop;
    Button mbtnMore;
    TextView mtv;
    /**
     * Position in milliseconds saved by pause(), used and cleared by play(), and reset to zero by
     * stop().
     */
    int pause=0;
    /**
     * Stop and the exit dialog release and null this, so play() builds a new player after either.
     */
    MediaPlayer song;
    Typeface typeface1;
    Typeface typeface2;
    Typeface typeface3;
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mtv=findViewById(R.id.tv1);
        mbtnPlay=findViewById(R.id.play);
        mbtnPause=findViewById(R.id.pause);
        mbtnStop=findViewById(R.id.stop);
        mbtnMore=findViewById(R.id.more);
        // A TextView only runs a marquee while selected, so this lets the title scroll if its
        // layout asks for one.
        mtv.setSelected(true);
        typeface1=Typeface.createFromAsset(getAssets(),"font2.otf");

        mtv.setTypeface(typeface1);

        // A single Animation instance is shared so all five views animate in step.
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.otheranim);
        mtv.startAnimation(myanim);
        mbtnPlay.startAnimation(myanim);
        mbtnPause.startAnimation(myanim);
        mbtnStop.startAnimation(myanim);
        mbtnMore.startAnimation(myanim);

//===============Ads==================

        AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        // A separate request is used for the interstitial, independent of the banner's.
        AdRequest adRequest = new AdRequest.Builder().build();

       // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(MainActivity.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
        //Prepare an Interstitial Ad Listener

       interstitial.setAdListener(new AdListener() {
            // The interstitial is shown as soon as it finishes loading, not only when a button is
            // pressed.
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
            }
        });
    }

    /**
     * Called from the handlers and the dialog; when no ad is loaded it does nothing.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void more(View v){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.moreapps"));
        startActivity(browserIntent);
    }


    /**
     * Three cases: no player yet, player idle, or already playing. For example, after a pause at
     * 42000 ms, the second branch seeks to 42000, clears pause and resumes.
     */
    public void play(View v){

         if(song == null)
         {
             // MediaPlayer.create returns an already prepared player, so start() can follow
             // directly.
             song=MediaPlayer.create(this,R.raw.n);
             song.start();
             displayInterstitial();
             TastyToast.makeText(this,"Audio is playing",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
         }
        else if(!song.isPlaying())
         {
             // Reached after pause(), which set this position, or after the clip ended; the position
             // is cleared once used so a finished clip starts again from zero.
             song.seekTo(pause);
             pause=0;
             song.start();
             TastyToast.makeText(this,"Audio is playing",TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
         }
         else  {
           TastyToast.makeText(this,"Audio is Already Playing",TastyToast.LENGTH_LONG,TastyToast.CONFUSING);
         }
    }

    /**
     * With a player present, its position is read after pausing. A pause at 12500 ms stores 12500
     * for the next play().
     */
    public void pause(View v){
        if (song!= null){
            displayInterstitial();
        song.pause();
        pause = song.getCurrentPosition();
        TastyToast.makeText(this,"Audio is Paused",TastyToast.LENGTH_LONG,TastyToast.WARNING);
    } else {
            displayInterstitial();
            TastyToast.makeText(this,"Audio is not playing",TastyToast.LENGTH_LONG,TastyToast.WARNING);
        }
    }

    /**
     * The player is released rather than kept stopped, and pause is zeroed so a later play starts
     * from the beginning.
     */
    public void stop(View v){
        if(song!= null){

            displayInterstitial();
            song.stop();
            song.release();
            song=null;
            pause=0;
            TastyToast.makeText(this,"Audio is stoped",TastyToast.LENGTH_LONG,TastyToast.ERROR);
        }
        else if(song==null){
            displayInterstitial();
            TastyToast.makeText(this,"click Play For Listen",TastyToast.LENGTH_LONG,TastyToast.ERROR);
        }

    }

    /**
     * Super is not called, so the activity closes only through the dialog's Yes button.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        // Not cancelable, so the back key or an outside touch cannot dismiss it; a button must be
        // chosen.
        builder.setCancelable(false);

        builder.setPositiveButton(
                android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
if(song==null){

    MainActivity.this.finish();
    TastyToast.makeText(MainActivity.this,"Good Bye",TastyToast.LENGTH_LONG,TastyToast.WARNING);
}
else if(song!=null){
    MainActivity.this.finish();
    song.stop();
    song.release();
    song=null;
    TastyToast.makeText(MainActivity.this,"Good Bye",TastyToast.LENGTH_LONG,TastyToast.WARNING);
}
                    }
                });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Declining to exit still shows the interstitial if one is loaded, then dismisses
                // the dialog.
                displayInterstitial();
          dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


}

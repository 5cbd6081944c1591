/*
 * Drives the app under Robolectric: the launcher splash, then MainActivity's fonts, animations, ad
 * placeholders, playback buttons, store link and exit dialog. Every media source is a 3000 ms
 * clip, and time moves only when advance runs the main looper, except in the splash test, which
 * waits on the wall clock. Helpers build a fully set-up MainActivity into the shared field main,
 * so tests read playback state straight from main.song and main.pause.
 */
package com.renlefen.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity main;

    @Before
    public void setUp() {
        // Gives every data source a 3000 ms duration and zero preparation delay, so prepare
        // completes at once and a clip started from 0 ends 3000 ms later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    void openMain() {
        // setup() runs create, start, postCreate, resume and visible in turn.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void press(int id) {
        main.findViewById(id).performClick();
    }

    void advance(long millis) {
        // Runs every main-looper task due within the span while advancing the clock that
        // ShadowMediaPlayer uses to compute the playback position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launcherStartsSplashWhichOpensMainAfterFiveSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest's launch intent instead of naming the
        // splash class.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals("Loading...", toast());
        TextView text = splash.findViewById(R.id.textView2);
        // The typeface shadow records the asset path given when the font was loaded.
        assertEquals("font1.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(text.getAnimation());
        // The splash delay is measured in real time, polling every 50 ms and giving up after 20 s,
        // so the later checks fail rather than hang if the splash never finishes.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(50);
        }
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainOpensWithTitleButtonsBannerAndInterstitial() {
        // Only create() runs first, so the title's font, marquee selection and shared animation
        // are checked before the activity starts; the banner and interstitial are checked after
        // the remaining lifecycle steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        main = controller.get();
        TextView title = main.findViewById(R.id.tv1);
        assertTrue(title.isSelected());
        assertEquals("font2.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertNotNull(title.getAnimation());
        // Both views must hold the same Animation instance, not two equal ones.
        assertSame(title.getAnimation(), main.findViewById(R.id.more).getAnimation());
        controller.start().resume().visible();
        assertNotNull(main.findViewById(R.id.adView1).getBackground());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playStartsOnceAndResumesAfterPause() {
        openMain();
        press(R.id.play);
        assertTrue(main.song.isPlaying());
        assertEquals("Audio is playing", toast());
        press(R.id.play);
        assertEquals("Audio is Already Playing", toast());
        advance(1000);
        press(R.id.pause);
        advance(500);
        press(R.id.play);
        advance(0);
        assertTrue(main.song.isPlaying());
        // Resume keeps the 1000 ms reached before the pause; the 500 ms idle while paused adds
        // nothing.
        assertEquals(1000, main.song.getCurrentPosition());
        // From 1000 ms, 2500 ms more passes the 3000 ms end, so the clip has completed and the
        // next play starts again from 0.
        advance(2500);
        press(R.id.play);
        advance(0);
        assertEquals(0, main.song.getCurrentPosition());
    }

    @Test
    public void pauseKeepsPositionOrSaysNothingPlays() {
        openMain();
        press(R.id.pause);
        assertEquals("Audio is not playing", toast());
        press(R.id.play);
        advance(1200);
        press(R.id.pause);
        assertFalse(main.song.isPlaying());
        assertEquals(1200, main.pause);
        assertEquals("Audio is Paused", toast());
    }

    @Test
    public void stopDropsPlayerSoPlayRestartsOrAsksForPlay() {
        openMain();
        press(R.id.stop);
        assertEquals("click Play For Listen", toast());
        press(R.id.play);
        MediaPlayer player = main.song;
        advance(1000);
        press(R.id.stop);
        // END means the old player was released, not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(main.song);
        assertEquals("Audio is stoped", toast());
        press(R.id.play);
        assertEquals(0, main.song.getCurrentPosition());
    }

    @Test
    public void moreOpensStorePage() {
        openMain();
        press(R.id.more);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moreapps", intent.getDataString());
    }

    @Test
    public void backAsksBeforeExitYesStopsAudioNoStays() {
        openMain();
        press(R.id.play);
        MediaPlayer player = main.song;
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so only the dialog's buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertTrue(main.isFinishing());
        // Yes releases the player that play created and clears main.song as well as finishing the
        // activity.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(main.song);
        assertEquals("Good Bye", toast());
    }
}

/*
 * Robolectric tests drive LivePlayActivity by calling its LiveController's gesture callbacks
 * directly. They then check panel visibility, channel stepping, source retries, the time and info
 * labels, the play/pause button, and FullscreenDialog's window state. setUp gives every media
 * source a 65-second duration, but only the news URL is given a preparation delay that lets it
 * become ready. The activity is launched through the package's launch intent.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.tvbox.osc.player.controller.LiveController;
import com.lorretec.FullscreenDialog;
import com.wmdz.tvbox1.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {
    private LivePlayActivity activity;
    private LiveController controller;

    @Before
    public void setUp() {
        // Only News gets ready
        DataSource news = DataSource.toDataSource("http://localhost/news");
        // Duration 65000 is what startPlaysFirstChannel expects to see as "01:05". The second
        // argument is 0 for news and -1 for every other source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, source.equals(news) ? 0 : -1));
        activity = Robolectric.buildActivity(LivePlayActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.wmdz.tvbox1.live")).setup().get();
        // hintView sits directly in the controller's layout, so its parent is the controller.
        controller = (LiveController) activity.findViewById(R.id.hintView).getParent();
    }

    private static MotionEvent at(float x) {
        // Builds a down event with a fixed y of 200, so each helper varies only x.
        return MotionEvent.obtain(0, 0, 0, x, 200, 0);
    }

    private void tap(float x) {
        controller.onSingleTapConfirmed(at(x));
    }

    private void swipe(float velocityY) {
        // The horizontal velocity is 0, so onFling always treats these swipes as vertical.
        controller.onFling(at(160), at(160), 0, velocityY);
    }

    private void assertPanels(boolean channelList, boolean settings) {
        assertEquals(channelList, activity.channelListLayout.isShown());
        assertEquals(settings, activity.settingsLayout.isShown());
    }

    @Test
    public void startPlaysFirstChannel() {
        assertFalse(activity.loadingView.isShown());
        assertEquals("01:05", activity.durationView.getText().toString());
        // Source 1 of 1, then video size 0x0; the labels are hidden
        Spanned info = (Spanned) activity.videoInfoView.getText();
        // The text has two lines, and the orange span starts at index 3, the first character of
        // the second line.
        assertEquals("11\n00", info.toString());
        ForegroundColorSpan span = info.getSpans(0, 5, ForegroundColorSpan.class)[0];
        assertEquals(3, info.getSpanStart(span));
        assertEquals(activity.getColor(R.color.orange), span.getForegroundColor());
    }

    @Test
    public void tapsOpenAndClosePanelsByHalf() {
        // Per the test's name, x=300 and x=10 fall in different halves of the screen. The second
        // tap(300) closes settings before the left tap opens the channel list.
        tap(300);
        assertPanels(false, true);
        tap(300);
        tap(10);
        assertPanels(true, false);
        tap(10);
        assertPanels(false, false);
    }

    @Test
    public void doubleTapOpensSettingsUntilDelayOrBack() {
        controller.onDoubleTap(at(160));
        assertPanels(false, true);
        // Five seconds matches the delay showSettings gives hideSettingsTask.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertPanels(false, false);
        tap(10);
        // With the channel list open, the first back only closes panels. The second back, with
        // nothing shown, finishes.
        activity.onBackPressed();
        assertPanels(false, false);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipesStepChannelsWhereStalledSourcesAreEachTriedOnce() {
        // Positive velocity gives direction -1, which moves from News to Movies.
        swipe(5000);
        assertEquals("Movies", activity.currentChannel.name);
        assertTrue(controller.hintView.isShown());
        // One second matches the hint task's postDelayed in onFling.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(controller.hintView.isShown());
        swipe(-5000);
        swipe(-5000);
        tap(10);
        swipe(-5000);
        assertEquals("Sports", activity.currentChannel.name);
        // Sports sources never become ready, so idling lets timeoutRunnable run. Index 1 and
        // retryCount 2 are what it leaves for a two-source channel.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertEquals(1, activity.currentChannel.getSourceIndex());
        assertEquals(2, activity.retryCount);
    }

    @Test
    public void playPauseButtonToggles() {
        // The first click pauses and swaps in the play-arrow background, and the second resumes
        // playback.
        activity.playPauseButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.dkplayer_ic_action_play_arrow, Shadows.shadowOf(activity.playPauseButton.getBackground()).getCreatedFromResId());
        activity.playPauseButton.performClick();
        assertTrue(activity.videoView.isPlaying());
    }

    @Test
    public void longPressShowsChannelName() {
        // A long press reaches onPlayerLock. The test expects the channel info view to show the
        // current channel's name.
        controller.onLongPress(at(160));
        TextView channelInfo = activity.findViewById(R.id.channelInfoView);
        assertTrue(channelInfo.isShown());
        assertEquals("News", channelInfo.getText().toString());
    }

    @Test
    public void fullscreenDialogHidesSystemBars() {
        FullscreenDialog dialog = new FullscreenDialog(activity);
        dialog.show();
        // The expected value is the bitwise OR of six system UI visibility flags, and bit 8 of the
        // window flags must be clear.
        assertEquals(256 | 512 | 1024 | 2 | 4 | 4096, dialog.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(0, dialog.getWindow().getAttributes().flags & 8);
    }
}

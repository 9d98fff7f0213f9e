/*
 * Plays a list of live channels that is read from a raw resource, one line per channel, in a
 * VideoView driven by a LiveController. Gestures arrive through LiveControllerListener, which
 * calls the public methods here to step channels, show or hide panels and handle back. playChannel
 * picks a channel and resets retryCount, and play() loads the channel's current source.
 * timeoutRunnable, when it runs, advances to the channel's next source. One handler holds the
 * settings auto-hide task, and onDestroy clears that handler, cancels the progress timer and
 * releases the player.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.tvbox.osc.player.controller.LiveController;
import com.lorretec.LiveChannel;
import com.lorretec.LiveControllerListener;
import com.lorretec.LivePlayPauseClickListener;
import com.lorretec.LiveUpdateTask;
import com.orhanobut.hawk.Hawk;
import com.wmdz.tvbox1.live.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import xyz.doikki.videoplayer.player.VideoView;

public class LivePlayActivity extends Activity {
    public View settingsLayout, loadingView, playPauseButton;
    public TextView channelListLayout, loadingTextView, videoInfoView, currentTimeView, durationView;
    public SeekBar seekBar;
    public VideoView videoView;
    public final Handler handler = new Handler();
    public int retryCount;
    public CountDownTimer countDownTimer;
    public ProgressUpdater progressUpdater;
    public LiveChannel currentChannel;
    // Plays the next source until each was tried once
    public final Runnable timeoutRunnable = () -> {
        // Pre-increment bounds the tries. With two sources the first run moves to source 1
        // (retryCount 1), and the second sets retryCount to 2 and stops.
        if (++retryCount < currentChannel.getSourceNum()) {
            // The modulo wraps, so source 1 of 2 goes back to 0. sourceIndex is never reset, so a
            // channel resumes from the last source it used.
            currentChannel.sourceIndex = (currentChannel.sourceIndex + 1) % currentChannel.getSourceNum();
            play();
        }
    };
    private final List<LiveChannel> channels = new ArrayList<>();
    private final Runnable hideSettingsTask = new LiveUpdateTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hawk is initialised first, before any code that uses its storage.
        Hawk.init(this).build();
        setContentView(R.layout.activity_live_play);
        channelListLayout = findViewById(R.id.channelListLayout);
        settingsLayout = findViewById(R.id.settingsLayout);
        loadingView = findViewById(R.id.loadingView);
        loadingTextView = findViewById(R.id.loadingTextView);
        videoInfoView = findViewById(R.id.videoInfoView);
        seekBar = findViewById(R.id.seekBar);
        currentTimeView = findViewById(R.id.currentTimeView);
        durationView = findViewById(R.id.durationView);
        playPauseButton = findViewById(R.id.playPauseButton);
        videoView = findViewById(R.id.videoView);
        // Try-with-resources closes the raw stream. Each line must contain a comma, or
        // LiveChannel's parts[1] throws.
        try (Scanner lines = new Scanner(getResources().openRawResource(R.raw.channels))) {
            while (lines.hasNextLine()) {
                LiveChannel channel = new LiveChannel(lines.nextLine());
                channels.add(channel);
                channelListLayout.append(channel.name + "\n");
            }
        }
        videoView.setVideoController(new LiveController(this, new LiveControllerListener(this)));
        playPauseButton.setOnClickListener(new LivePlayPauseClickListener(this));
        // The same timer is kept in both fields: countDownTimer is what onDestroy cancels.
        countDownTimer = progressUpdater = new ProgressUpdater();
        // At least one channel is needed, because floorMod by a size of zero throws
        // ArithmeticException.
        playChannel(0);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the video view rather than finishing here, and handleBackPress
        // decides whether to finish.
        videoView.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the settings auto-hide cannot touch
        // views after destroy.
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        videoView.release();
    }

    private void playChannel(int index) {
        // floorMod wraps both ways: with 3 channels, index -1 becomes 2 and index 3 becomes 0.
        currentChannel = channels.get(Math.floorMod(index, channels.size()));
        retryCount = 0;
        play();
    }

    private void play() {
        loadingView.setVisibility(View.VISIBLE);
        loadingTextView.setVisibility(View.VISIBLE);
        loadingTextView.setText(currentChannel.name);
        // The previous stream is released before the new URL is set and started.
        videoView.release();
        videoView.setUrl(currentChannel.sources[currentChannel.sourceIndex]);
        videoView.start();
    }

    public void playNextChannel() {
        // LiveChannel does not override equals, so indexOf finds this exact object.
        playChannel(channels.indexOf(currentChannel) + 1);
    }

    public void playPreviousChannel() {
        playChannel(channels.indexOf(currentChannel) - 1);
    }

    public void handleBackPress() {
        // finish() only runs when no panel is shown. Otherwise one back press just closes both
        // panels.
        if (!isMenuVisible()) {
            finish();
        }
        hideChannelList();
        hideSettings();
    }

    public boolean isMenuVisible() {
        // isShown is false if the view or any ancestor is not visible.
        return channelListLayout.isShown() || settingsLayout.isShown();
    }

    public void showChannelList() {
        channelListLayout.setVisibility(View.VISIBLE);
    }

    public void hideChannelList() {
        channelListLayout.setVisibility(View.INVISIBLE);
    }

    public void showSettings() {
        settingsLayout.setVisibility(View.VISIBLE);
        // Removing the task before posting restarts the 5-second window, so opening settings again
        // extends it.
        handler.removeCallbacks(hideSettingsTask);
        handler.postDelayed(hideSettingsTask, 5000);
    }

    public void hideSettings() {
        settingsLayout.setVisibility(View.INVISIBLE);
    }

    public void onMenuRequested() {
        showSettings();
    }

    public void showChannelInfo(boolean show) {
        TextView channelInfoView = findViewById(R.id.channelInfoView);
        channelInfoView.setText(currentChannel.name);
        channelInfoView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public String formatTime(int ms) {
        int s = ms / 1000;
        // Under an hour the pattern skips the hours argument by position: 65000 ms is 65 s, which
        // gives "01:05". 3725000 ms gives "1:02:05".
        return String.format(s < 3600 ? "%2$02d:%3$02d" : "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public class ProgressUpdater extends CountDownTimer {
        ProgressUpdater() {
            // Integer.MAX_VALUE ms, about 24.8 days, keeps the timer ticking every second in
            // practice.
            super(Integer.MAX_VALUE, 1000);
        }

        public void startUpdating() {
            // Cancelling first restarts the countdown rather than leaving two ticks running.
            cancel();
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            seekBar.setProgress((int) videoView.getCurrentPosition());
            // The text is taken from the seek bar's progress, so it matches the value setProgress
            // stored.
            currentTimeView.setText(formatTime(seekBar.getProgress()));
        }

        @Override
        public void onFinish() {
        }
    }
}

package com.lorretec;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.orhanobut.hawk.Hawk;
import com.wmdz.tvbox1.live.R;

import xyz.doikki.videoplayer.player.VideoView;

public class LiveControllerListener implements LiveController.ControlListener {
    public final LivePlayActivity activity;

    public LiveControllerListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        this.activity.handleBackPress();
    }

    @Override
    public boolean onScreenTouch(MotionEvent event) {
        // Taps on the right and left halves of the screen open different panels
        if (event.getX() > DisplayHelper.getScreenWidth() / 2.0F) {
            if (this.activity.channelListLayout.getVisibility() == View.VISIBLE) {
                this.activity.hideChannelList();
            } else if (this.activity.settingsLayout.getVisibility() == View.VISIBLE) {
                this.activity.hideSettings();
            } else {
                this.activity.showSettings();
            }
        } else if (this.activity.channelListLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideChannelList();
        } else if (this.activity.settingsLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideSettings();
        } else {
            this.activity.showChannelList();
        }
        return true;
    }

    @Override
    public void onSwipeStep(int direction) {
        LivePlayActivity livePlayActivity = this.activity;
        if (!livePlayActivity.isMenuVisible()) {
            if (direction > 0) {
                livePlayActivity.playNextChannel();
            } else {
                livePlayActivity.playPreviousChannel();
            }
        }
    }

    @Override
    public void onPlayerLock() {
        this.activity.showChannelInfo(true);
    }

    @Override
    public void onSettingsOpened() {
        this.activity.onMenuRequested();
    }

    @Override
    public void onPlayStateChanged(int state) {
        String str;
        if (state == VideoView.STATE_PLAYING) {
            this.activity.loadingView.setVisibility(View.INVISIBLE);
            this.activity.loadingTextView.setVisibility(View.INVISIBLE);
        }
        if (state == VideoView.STATE_ERROR) {
            this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
            this.activity.handler.post(this.activity.timeoutRunnable);
        } else if (state == VideoView.STATE_PREPARING || state == VideoView.STATE_BUFFERING) {
            // Re-run the timeout check after the delay stored in the settings
            this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
            this.activity.handler.postDelayed(this.activity.timeoutRunnable, (Hawk.get(StringUtils.decode("", ""), 5) + 1) * 5000);
        } else if (state == VideoView.STATE_PREPARED || state == VideoView.STATE_PLAYING || state == VideoView.STATE_BUFFERED) {
            LivePlayActivity livePlayActivity = this.activity;
            livePlayActivity.retryCount = 0;
            livePlayActivity.handler.removeCallbacks(livePlayActivity.timeoutRunnable);
            this.activity.seekBar.setMax((int) this.activity.videoView.getDuration());
            this.activity.currentTimeView.setText(this.activity.formatTime((int) this.activity.videoView.getCurrentPosition()));
            this.activity.durationView.setText(this.activity.formatTime((int) this.activity.videoView.getDuration()));
            this.activity.progressUpdater.startUpdating();
            str = StringUtils.decode("", "");
            if (this.activity.currentChannel != null && this.activity.currentChannel.getSourceNum() >= 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringUtils.decode("", ""));

                sb.append(this.activity.currentChannel.getSourceIndex() + 1);

                sb.append(StringUtils.decode("", ""));

                sb.append(this.activity.currentChannel.getSourceNum());

                str = sb.toString();
            }
            SpanUtils spanUtils = SpanUtils.with(this.activity.videoInfoView);
            spanUtils.append(str);
            spanUtils.appendLine();
            spanUtils.append(StringUtils.decode("", "") + this.activity.videoView.getVideoSize()[0] + StringUtils.decode("", "") + this.activity.videoView.getVideoSize()[1] + StringUtils.decode("", ""));
            spanUtils.setForegroundColor(this.activity.getResources().getColor(R.color.orange));
            spanUtils.create();
        } else if (state == VideoView.STATE_PLAYBACK_COMPLETED) {
            this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}

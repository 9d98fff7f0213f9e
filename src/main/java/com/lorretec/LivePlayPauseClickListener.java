package com.lorretec;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.wmdz.tvbox1.live.R;

public final class LivePlayPauseClickListener implements View.OnClickListener {
    public final LivePlayActivity activity;

    public LivePlayPauseClickListener(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public final void onClick(View view) {
        LivePlayActivity livePlayActivity = this.activity;
        if (livePlayActivity.videoView.isPlaying()) {
            livePlayActivity.videoView.pause();
            livePlayActivity.countDownTimer.cancel();
            livePlayActivity.playPauseButton.setBackground(ContextCompat.getDrawable(livePlayActivity, R.drawable.dkplayer_ic_action_play_arrow));
            return;
        }
        livePlayActivity.videoView.start();
        livePlayActivity.countDownTimer.start();
        livePlayActivity.playPauseButton.setBackground(ContextCompat.getDrawable(livePlayActivity, R.drawable.dkplayer_ic_action_pause));
    }
}

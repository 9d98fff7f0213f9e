package com.lorretec;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LiveUpdateTask implements Runnable {
    public final LivePlayActivity activity;

    public LiveUpdateTask(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public final void run() {
        this.activity.hideSettings();
    }
}

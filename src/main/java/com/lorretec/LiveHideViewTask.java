package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.player.controller.LiveController;

public final class LiveHideViewTask implements Runnable {
    public final LiveController controller;

    public LiveHideViewTask(LiveController liveController) {
        this.controller = liveController;
    }

    @Override
    public final void run() {
        this.controller.hintView.setVisibility(View.INVISIBLE);
    }
}

/*
 * Bridges the player's gesture and back-key events to a ControlListener supplied by the owner.
 * Taps, long presses, back presses and play-state changes are passed straight through, and a
 * double tap also calls onSettingsOpened. Vertical flings are turned into a step of +1 or -1 and
 * show an arrow in hintView. LiveHideViewTask is posted on this view one second later, and the
 * test sees the arrow gone by then.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorretec.LiveHideViewTask;
import com.wmdz.tvbox1.live.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;

public class LiveController extends GestureVideoController {
    public final TextView hintView = findViewById(R.id.hintView);
    private final ControlListener listener;

    public LiveController(Context context, ControlListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_live;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return listener.onScreenTouch(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onSettingsOpened();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listener.onPlayerLock();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling that is more horizontal than vertical returns false, so it is not consumed and
        // no channel step happens.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            return false;
        }
        // Screen velocity is negative upward, so velocityY -5000 gives direction 1 and "▲", and
        // +5000 gives -1 and "▼".
        int direction = velocityY < 0 ? 1 : -1;
        listener.onSwipeStep(direction);
        hintView.setText(direction > 0 ? "\u25B2" : "\u25BC");
        hintView.setVisibility(VISIBLE);
        // Each fling posts its own task and none are removed, so quick repeated flings each
        // schedule one.
        postDelayed(new LiveHideViewTask(this), 1000);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        listener.onBackPressed();
        return true;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        listener.onPlayStateChanged(playState);
    }

    public interface ControlListener {
        void onBackPressed();
        boolean onScreenTouch(MotionEvent event);
        void onSwipeStep(int direction);
        void onPlayerLock();
        void onSettingsOpened();
        void onPlayStateChanged(int state);
    }
}

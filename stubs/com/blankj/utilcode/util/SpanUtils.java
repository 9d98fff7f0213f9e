// Stand-in for utilcodex's SpanUtils (the served one lacks these members), from its one caller.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanUtils {
    public int OooOo0o;
    public CharSequence OooO0O0_2 = "";
    public Integer OooO0Oo;
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanUtils(TextView view) {
        this.view = view;
    }

    public void OooO00o(CharSequence segment) {
        OooO0O0();
        OooO0O0_2 = segment;
    }

    // Appends the pending segment
    public void OooO0O0() {
        int start = text.length();
        text.append(OooO0O0_2);
        if (OooO0Oo != null) {
            text.setSpan(new ForegroundColorSpan(OooO0Oo), start, text.length(), 33);
        }
        OooO0O0_2 = "";
        OooO0Oo = null;
    }

    public void OooO0OO() {
        OooO0O0();
        view.setText(text);
    }
}

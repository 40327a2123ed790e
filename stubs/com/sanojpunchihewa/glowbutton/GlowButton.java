// Stand-in for GlowButton (com.github.SanojPunchihewa:GlowButton), which no registry here serves:
// a plain AppCompatButton without the glow; the app only inflates it and sets click listeners.
package com.sanojpunchihewa.glowbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class GlowButton extends AppCompatButton {
    public GlowButton(Context context) {
        super(context);
    }

    public GlowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the pre-Lollipop activity transition library (not served): shows the target view
// at once, without the animated move.
package com.kogitune.activity_transition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityTransition {
    private View target;

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition();
    }

    public ActivityTransition to(View view) {
        target = view;
        return this;
    }

    public void start(Bundle savedInstanceState) {
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }
}

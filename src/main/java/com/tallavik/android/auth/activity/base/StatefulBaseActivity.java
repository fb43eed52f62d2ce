/*
 * Forwards the activity's lifecycle callbacks and activity results to the presenters that a
 * subclass returns from getPresenters, which is asked again for each event. Each lifecycle
 * override calls the framework method and then passes a state constant to sendState, which calls
 * the matching presenter method on every non-null presenter in array order. onDestroy reverses
 * that order. Results go through sendOnActivityResult, which sends them to all presenters except
 * for request code 115 when more than one presenter is present.
 */
package com.tallavik.android.auth.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavik.android.auth.presenter.OOBEPresenter;

public abstract class StatefulBaseActivity extends AppCompatActivity {
    /**
     * Private codes that sendState maps one to one onto the presenter lifecycle methods.
     */
    private static final int STATE_ON_CREATE = 0;
    private static final int STATE_ON_START = 1;
    private static final int STATE_ON_RESUME = 2;
    private static final int STATE_ON_PAUSE = 3;
    private static final int STATE_ON_STOP = 4;
    private static final int STATE_ON_DESTROY = 5;

    private void sendState(int state) {
        OOBEPresenter[] presenters = getPresenters();

        // A null or empty array means there is nothing to notify; null entries are skipped below,
        // and a code outside the six constants calls nothing.
        if (presenters == null || presenters.length == 0) {
            return;
        }

        for (OOBEPresenter presenter : presenters) {
            if (presenter == null) {
                continue;
            }

            switch (state) {
                case STATE_ON_CREATE:
                    presenter.onCreate();
                    break;

                case STATE_ON_START:
                    presenter.onStart();
                    break;

                case STATE_ON_RESUME:
                    presenter.onResume();
                    break;

                case STATE_ON_PAUSE:
                    presenter.onPause();
                    break;

                case STATE_ON_STOP:
                    presenter.onStop();
                    break;

                case STATE_ON_DESTROY:
                    presenter.onDestroy();
                    break;
            }
        }
    }

    private void sendOnActivityResult(int requestCode, int resultCode, Intent data) {
        OOBEPresenter[] presenters = getPresenters();
        if (presenters == null) {
            return;
        }
        // Holds the one presenter that will receive a 115 result; it stays null when that case
        // does not apply or every entry is null.
        OOBEPresenter priorityPresenter = null;
        // Starting at 0 with a >= comparison means a presenter whose last sign-in time is 0 can
        // still be picked, and on equal times the later presenter in the array wins: for times 5,
        // 9, 9 the third presenter is chosen.
        long highestTime = 0;
        for (OOBEPresenter presenter : presenters) {
            if (presenter == null) {
                continue;
            } else if (requestCode == 115 && presenters.length != 1) {
                // With several presenters, this result goes only to the one that started a sign-in most recently
                if (presenter.getLastSigninExecute() >= highestTime) {
                    highestTime = presenter.getLastSigninExecute();
                    priorityPresenter = presenter;
                }
            } else {
                presenter.onActivityResult(requestCode, resultCode, data);
            }
        }
        // For a 115 result with several presenters, this single call is the only delivery, and
        // every other presenter gets nothing.
        if (priorityPresenter != null) {
            priorityPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * First called right after super.onCreate, so presenters must already exist by then to receive
     * onCreate; a null return is tolerated.
     */
    public abstract OOBEPresenter[] getPresenters();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sendOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendState(STATE_ON_RESUME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sendState(STATE_ON_STOP);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sendState(STATE_ON_PAUSE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendState(STATE_ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendState(STATE_ON_START);
    }

    @Override
    protected void onDestroy() {
        // Presenters are told before super.onDestroy so they tear down while the activity is still
        // alive, whereas every other callback notifies them after the framework method.
        sendState(STATE_ON_DESTROY);
        super.onDestroy();
    }
}

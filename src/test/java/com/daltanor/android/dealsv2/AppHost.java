package com.daltanor.android.dealsv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltanor.android.dealsv2.helper.OkHttpHelper;

import dealsapi.DealsApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The host the app runs in here, in place of a device: it starts the replacement deals server,
 * sets what a device always sets, launches activities, creates each activity that is started,
 * hands results back to the activity that asked, and runs the main looper until the network has
 * answered. Steps name views by their id or their text, as a user sees them.
 */
public class AppHost {
    private static DealsApiServer server;
    /** The system's permission dialog, as Activity.requestPermissions starts it. */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** An activity on the back stack, with the request that started it. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity requester;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity requester) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.requester = requester;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Requests for a result that no app here can answer (a gallery, say), with who asked. */
    private final List<Entry> unanswered = new ArrayList<>();
    /** What the app asked of other apps or of the user since the last screen was shown. */
    private final List<String> asked = new ArrayList<>();
    /** The permission request on screen, with who asked. */
    private Entry permissionAsked;
    private android.widget.Toast toastShown;

    /** Starts the replacement server once per process and points the app at it. */
    public AppHost() {
        resetProcess();
        // a phone is used by touch: lists keep no selected row that would move them on a change
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        try {
            if (server == null) {
                server = new DealsApiServer();
                System.setProperty("deals.api.url", server.start());
            }
            File libs = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lib");
            libs.mkdirs();
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libs.getPath();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test is a new start of the app's process, but Robolectric keeps the classes loaded:
     * the process-wide singletons of the last start are dropped here, as a new process has none.
     */
    private static void resetProcess() {
        String[] singletons = {"com.tallavik.cux.model.ModelCache", "com.tallavik.cux.model.AccountCacher",
                "com.tallavik.cux.helper.AnalyticsHelper", "com.tallavik.android.synapsesdk.SynapseSDK",
                "com.daltanor.android.dealsv2.helper.UIHelper", "com.daltanor.android.dealsv2.helper.FilterHelper",
                "com.daltanor.android.dealsv2.helper.AutoOpenHelper", "com.daltanor.android.dealsv2.helper.CurrencyHelper",
                "com.daltanor.android.dealsv2.helper.OkHttpHelper", "com.daltanor.android.dealsv2.util.SystemUtil",
                "org.greenrobot.eventbus.EventBus"};
        try {
            for (String name : singletons) {
                Class<?> type = Class.forName(name);
                for (Field field : type.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            CortexApplication.setRegisteredUUID("");
            Field store = io.realm.Realm.class.getDeclaredField("STORE");
            store.setAccessible(true);
            ((java.util.Map<?, ?>) store.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the manifest's launcher activity, with a link or extras when given. */
    public AppHost launch(Intent extra) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extra != null) {
            intent.setData(extra.getData());
            if (extra.getExtras() != null) {
                intent.putExtras(extra.getExtras());
            }
        }
        start(intent, -1, null);
        settle();
        return this;
    }

    /** Answers the last request that no app here could take, as the app the user picked would. */
    public AppHost answer(int resultCode, Intent data) {
        Entry entry = unanswered.remove(unanswered.size() - 1);
        shadowOf(entry.requester).receiveResult(entry.intent, resultCode, data);
        return settle();
    }

    /** Starts an activity from the app's own context, as another screen would. */
    public AppHost open(Intent intent) {
        top().startActivity(intent);
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void start(Intent intent, int requestCode, Activity requester) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                finishTop(false);
            }
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).intent.getComponent().equals(intent.getComponent())
                    && "singleTask".equals(launchMode(intent))) {
                while (stack.size() > i + 1) {
                    finishTop(false);
                }
                stack.get(i).controller.newIntent(intent).restart().resume();
                return;
            }
        }
        Activity previous = top();
        if (previous != null) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(new Entry(controller, intent, requestCode, requester));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String launchMode(Intent intent) {
        try {
            int mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
            return mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK ? "singleTask" : "standard";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "standard";
        }
    }

    /** Destroys the top activity; its result goes to the activity that asked for it. */
    private void finishTop(boolean resumeNext) {
        Entry entry = stack.remove(stack.size() - 1);
        Activity activity = entry.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        try {
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // already paused or stopped
            entry.controller.destroy();
        }
        if (entry.requestCode >= 0 && entry.requester != null && stack.size() > 0
                && entry.requester == top()) {
            shadowOf(entry.requester).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (resumeNext && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    private boolean networkBusy() {
        try {
            Field field = OkHttpHelper.class.getDeclaredField("mClientInstance");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app like the system until it is quiet: the main looper, started and finished
     * activities, and the network.
     */
    public AppHost settle() {
        int quiet = 0;
        for (int round = 0; round < 2000 && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top() != null) {
                frame(top().getWindow().getDecorView());
                if (top().getWindow().getDecorView().isLayoutRequested()) {
                    relayout();
                }
            }
            boolean changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
                while (started != null) {
                    changed = true;
                    if (started.intent.getComponent() != null) {
                        start(started.intent, started.requestCode, top());
                    } else if (PERMISSIONS.equals(started.intent.getAction())) {
                        permissionAsked = new Entry(null, started.intent, started.requestCode, top());
                        asked.add("-- asks: " + String.join(", ", started.intent.getStringArrayExtra(PERMISSION_NAMES)));
                    } else {
                        asked.add("-- opens: " + describe(started.intent));
                        if (started.requestCode >= 0) {
                            unanswered.add(new Entry(null, started.intent, started.requestCode, top()));
                        }
                    }
                    started = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    changed = true;
                    if (i == stack.size() - 1) {
                        finishTop(true);
                    } else {
                        Entry entry = stack.remove(i);
                        entry.controller.destroy();
                    }
                }
            }
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            boolean soon = next.toMillis() > 0 && next.toMillis() - android.os.SystemClock.uptimeMillis() < 500;
            boolean busy = changed || networkBusy() || soon || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 5 : 30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** An intent for another app: its action and address, or what a share chooser shares. */
    private static String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return intent.getAction() + " " + shared.getAction() + ": " + shared.getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getAction() + " " + (intent.getData() != null ? intent.getData() : "") + (intent.getType() != null ? " " + intent.getType() : "");
    }

    /** What a display frame does for views that scroll themselves: they move on. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // ---- steps

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean onScreen(View view) {
        return view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Shown views: all of them (a user scrolls to those off screen), or those on screen only. */
    private static void collect(View view, List<View> out, boolean onScreenOnly) {
        if (!view.isShown() || (onScreenOnly || view.getParent() instanceof androidx.viewpager.widget.ViewPager) && !onScreen(view)) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, onScreenOnly);
            }
        }
    }

    /** The n-th visible view (from 1) whose id name or text is name; on screen first. */
    public View find(String name, int n) {
        for (int attempt = 0; attempt < 5; attempt++) {
            View view = find(name, n, true);
            if (view == null) {
                view = find(name, n, false);
            }
            if (view != null) {
                return view;
            }
            // as a user does on a slow screen: wait a moment and look again
            relayout();
            settle();
        }
        throw new AssertionError("no view '" + name + "' (" + n + ") on " + screen());
    }

    private View find(String name, int n, boolean onScreenOnly) {
        List<View> views = new ArrayList<>();
        collect(root(), views, onScreenOnly);
        int seen = 0;
        for (View view : views) {
            boolean match = name.equals(idName(view))
                    || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))
                    || name.contentEquals(String.valueOf(view.getContentDescription()));
            if (match && ++seen == n) {
                return view;
            }
        }
        return null;
    }

    public View find(String name) {
        return find(name, 1);
    }

    /** Clicks a view, or the nearest clickable view around it. */
    public AppHost click(String name, int n) {
        View view = find(name, n);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        return settle();
    }

    public AppHost click(String name) {
        return click(name, 1);
    }

    public String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    /** Grants the permission the app has just asked for, as the user does in the system's dialog. */
    public AppHost allow() {
        String[] names = permissionAsked.intent.getStringArrayExtra(PERMISSION_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        permissionAsked.requester.onRequestPermissionsResult(permissionAsked.requestCode, names, new int[names.length]);
        permissionAsked = null;
        return settle();
    }

    public AppHost type(String name, String text) {
        ((EditText) find(name)).setText(text);
        return settle();
    }

    /** Presses the keyboard's action key (search, done) in a text field. */
    public AppHost enter(String name) {
        EditText field = (EditText) find(name);
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    public AppHost back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** Selects an options-menu item by its id name. */
    public AppHost menu(String name) {
        int id = "home".equals(name) ? android.R.id.home
                : top().getResources().getIdentifier(name, "id", top().getPackageName());
        shadowOf(top()).clickMenuItem(id);
        return settle();
    }

    /** Swipes a row open (a SwipeLayout, or the one around the named view) to show its actions. */
    public AppHost swipe(String name, int n) {
        settle();
        View view = find(name, n);
        while (!(view instanceof com.daimajia.swipe.SwipeLayout)) {
            view = (View) view.getParent();
        }
        ((com.daimajia.swipe.SwipeLayout) view).open(false);
        relayout();
        return this;
    }

    /** Drags a view down by most of its height with a finger, as a user pulls a screen away. */
    public AppHost pull(String name) {
        View view = find(name);
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16,
                    android.view.MotionEvent.ACTION_MOVE, x, 20 + step * view.getHeight() * 0.06f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200,
                android.view.MotionEvent.ACTION_UP, x, 20 + view.getHeight() * 0.6f, 0));
        return settle();
    }

    /** Pulls a list down to refresh it. */
    public AppHost refresh(String name) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find(name);
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Scrolls a list to its end. */
    public AppHost scroll(String name) {
        return scroll(name, -1);
    }

    /** Scrolls a list to its row at position (its end when negative), or its page to a view that is no list. */
    public AppHost scroll(String name, int position) {
        View view = find(name);
        if (!(view instanceof SwipeRefreshLayout || view instanceof RecyclerView || view instanceof AbsListView)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        for (int i = 0; view instanceof SwipeRefreshLayout && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AbsListView) {
                view = child;
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        } else if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            list.setSelection(position < 0 ? list.getAdapter().getCount() - 1 : position);
        }
        relayout();
        return settle();
    }

    /** Clicks a button of the dialog on screen by its text. */
    public AppHost dialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views, false);
        for (View view : views) {
            if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return settle();
            }
        }
        throw new AssertionError("no button '" + text + "' on " + screen());
    }

    private void relayout() {
        View decor = top().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** What the user sees: the activity, any dialog or toast, and each visible view's id and text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName());
        if (top != null && top.getTitle() != null) {
            out.append("  [").append(top.getTitle()).append(']');
        }
        out.append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
        }
        out.append(asked.isEmpty() ? "" : String.join("\n", asked) + "\n");
        asked.clear();
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (top == null) {
            return out.toString();
        }
        List<View> views = new ArrayList<>();
        collect(root(), views, true);
        for (View view : views) {
            String id = idName(view);
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
            if (view instanceof RecyclerView || view instanceof AbsListView) {
                out.append("  ").append(id).append(" (list)\n");
            } else if (text != null && !text.isEmpty() || id != null && view.isClickable()) {
                out.append("  ").append(id == null ? "-" : id);
                if (view instanceof CompoundButton) {
                    out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
                } else if (view.isSelected()) {
                    out.append(" (selected)");
                }
                if (text != null && !text.isEmpty()) {
                    out.append(": ").append(text.replace('\n', ' '));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }
}

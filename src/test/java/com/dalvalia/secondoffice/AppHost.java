package com.dalvalia.secondoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvalia.secondoffice.okhttputils.BaseRequest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The Android host's part under Robolectric: starts the activities the app asks for, finishes the ones
 * it finishes (handing results back), runs the main looper and prints what shows.
 */
public class AppHost {
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toasts = ShadowToast.shownToastCount();
    private ShadowActivity.PermissionsRequest answered;

    /** The stand-in server, started once per sandbox before the app reads its URLs. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("secondoffice.host", server.host());
        }
        return server;
    }

    public Activity launch(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(controller);
        requestCodes.add(-1);
        controller.setup();
        return controller.get();
    }

    /** Destroys every activity still open, as the system does when the process ends. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isDestroyed()) stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        requestCodes.clear();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts what the app started and finishes what it finished, until nothing changes. */
    @SuppressWarnings("unchecked")
    private void transitions() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(activity()).getNextStartedActivityForResult();
            int running;
            if (next != null) {
                changed = true;
                if (next.intent.getComponent() == null) {
                    System.out.println("(started outside the app: " + next.intent + ")");
                } else if ((running = singleTask(next.intent)) >= 0) {
                    // a running singleTask activity comes to the front: the ones above it finish
                    for (int i = running + 1; i < stack.size(); i++) stack.get(i).get().finish();
                    stack.get(running).newIntent(next.intent);
                } else {
                    try {
                        launch((Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName()), next.intent);
                        requestCodes.set(requestCodes.size() - 1, next.requestCode);
                    } catch (ClassNotFoundException e) {
                        System.out.println("(no such activity: " + next.intent + ")");
                    }
                }
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                // the system's permission prompt, answered 允许 as a person does
                changed = true;
                answered = asked;
                System.out.println("(permission allowed: " + String.join(", ", asked.requestedPermissions) + ")");
                shadowOf(activity().getApplication()).grantPermissions(asked.requestedPermissions);
                activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                changed = true;
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> c = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                if (wasTop) c.pause().stop();
                if (!a.isDestroyed()) c.destroy();
                if (wasTop && !stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(activity()).receiveResult(c.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    top().restart().resume().topActivityResumed(true);
                }
            }
        }
    }

    /** Where in the stack the intent's activity runs, if the manifest makes it singleTask; else -1. */
    private int singleTask(Intent intent) {
        try {
            if (activity().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return -1;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) return i;
        }
        return -1;
    }

    private boolean busy() {
        BaseRequest request = BaseRequest.instance;
        return !shadowOf(Looper.getMainLooper()).isIdle()
                || (request != null && request.client.dispatcher().runningCallsCount() > 0);
    }

    /** Runs the main looper, letting virtualMs of clock pass with real time, until the network is quiet. */
    public void settle(long virtualMs) {
        long start = System.currentTimeMillis(), quiet = start, passed = 0;
        while (System.currentTimeMillis() - start < 20000 && !stack.isEmpty()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            if (passed < virtualMs) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                passed += 10;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            transitions();
            if (!stack.isEmpty()) for (View root : windows()) frame(root);
            if (busy()) quiet = System.currentTimeMillis();
            if (passed >= virtualMs && System.currentTimeMillis() - quiet > 300) break;
        }
    }

    /** Lets all of ms pass on the app's clock: with real time while a request is open or the looper has work, else a second a step. */
    public void pass(long ms) {
        for (long passed = 0; passed < ms && !stack.isEmpty(); ) {
            long step = Math.min(busy() ? 10 : 1000, ms - passed);
            if (step == 10) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            passed += step;
            transitions();
            if (!stack.isEmpty()) for (View root : windows()) frame(root);
        }
        settle(0);
    }

    /** What a frame does besides drawing (nothing is drawn here): views with a scroller, such as pagers, move on. */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The windows that show: the top activity's, then each showing dialog or popup. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<View> decors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) decors.add(c.get().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // a dialog or popup of an activity below the top one is covered by it
            boolean covered = owner(root.getContext()) instanceof Activity && owner(root.getContext()) != activity();
            if (!decors.contains(root) && !covered && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                roots.add(0, root);
            }
        }
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The activity a window's context belongs to, else the context itself. */
    private static android.content.Context owner(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    /** The view shown with that id name, else with that text; NAME#N: the N-th in screen order (rows and pages share ids). */
    public View find(String name) {
        int n = 1;
        if (name.matches(".+#\\d+")) {
            n = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        int id = activity().getResources().getIdentifier(name, "id", activity().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, id, name, found);
        if (found.size() < n) throw new AssertionError("no view shows '" + name + "#" + n + "'");
        return found.get(n - 1);
    }

    private static void collect(View v, int id, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if ((id != 0 && v.getId() == id) || (v instanceof TextView && text.equals(((TextView) v).getText().toString()))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, found);
        }
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    public void click(String name) {
        View v = find(name);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(1500);
    }

    /** Long-presses the view, or the nearest long-clickable view holding it. */
    public void longClick(String name) {
        View v = find(name);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        settle(1500);
    }

    /** Scrolls the list or scroll view to its end, so that the rows beyond the screen are laid out. */
    public void scroll(String name) {
        View v = find(name);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (v instanceof androidx.core.widget.NestedScrollView) {
            ((androidx.core.widget.NestedScrollView) v).fullScroll(View.FOCUS_DOWN);
        } else if (v instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) v).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new AssertionError("'" + name + "' is no list or scroll view");
        }
        settle(1500);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public View row(String text) {
        View v = find(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the view with that id name inside a row. */
    public void click(View row, String name) {
        row.findViewById(row.getResources().getIdentifier(name, "id", row.getContext().getPackageName())).performClick();
        settle(1500);
    }

    public void type(String name, String text) {
        ((EditText) find(name)).setText(text);
        settle(0);
    }

    /** Presses the back key: the top window, a dialog of the top activity or else the activity, takes it. */
    public void back() {
        Object window = activity();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == activity()) window = d;
        }
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (window instanceof Dialog) ((Dialog) window).dispatchKeyEvent(key);
            else ((Activity) window).dispatchKeyEvent(key);
        }
        settle(1500);
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        if (ShadowToast.shownToastCount() > toasts) {
            out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        toasts = ShadowToast.shownToastCount();
        if (activity() == null) return out.append("(no activity: the app has closed)\n").toString();
        out.append("activity ").append(activity().getClass().getSimpleName()).append('\n');
        for (View root : windows()) print(root, "  ", out);
        return out.toString();
    }

    private static void print(View v, String indent, StringBuilder out) {
        if (v.getVisibility() == View.GONE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0) {
            try {
                String name = v.getResources().getResourceEntryName(v.getId());
                out.append(" #").append(name);
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        if (v.isSelected() || (v instanceof Checkable && ((Checkable) v).isChecked())) out.append(" [selected]");
        if (v.getVisibility() == View.INVISIBLE) out.append(" (invisible)");
        out.append('\n');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }
}

package com.dalvalia.secondoffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
            if (next != null) {
                changed = true;
                if (next.intent.getComponent() == null) {
                    System.out.println("(started outside the app: " + next.intent + ")");
                } else {
                    try {
                        launch((Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName()), next.intent);
                        requestCodes.set(requestCodes.size() - 1, next.requestCode);
                    } catch (ClassNotFoundException e) {
                        System.out.println("(no such activity: " + next.intent + ")");
                    }
                }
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
            if (busy()) quiet = System.currentTimeMillis();
            if (passed >= virtualMs && System.currentTimeMillis() - quiet > 300) break;
        }
    }

    /** The windows that show: the top activity's, then each showing dialog or popup. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<View> decors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) decors.add(c.get().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!decors.contains(root) && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                roots.add(0, root);
            }
        }
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    public View find(String name) {
        Activity a = activity();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        for (View root : windows()) {
            View v = id == 0 ? null : findShown(root, id);
            if (v == null) v = findText(root, name);
            if (v != null) return v;
        }
        throw new AssertionError("no view shows '" + name + "'");
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    public void click(String name) {
        View v = find(name);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(3000);
    }

    public void type(String name, String text) {
        ((EditText) find(name)).setText(text);
        settle(0);
    }

    public void back() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.onBackPressed();
                settle(0);
                return;
            }
        }
        activity().onBackPressed();
        settle(3000);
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

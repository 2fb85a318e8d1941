/*
 * Gives every screen common behaviour. onCreate adds the activity to AppManager and registers it
 * on EventBus only if its class declares @Subscribe methods, and onDestroy undoes both. In between
 * it offers start helpers that take an optional Bundle, the shared LoadUtils loading dialog, a
 * single replaceable toast, status bar helpers, and forwarding of permission results to
 * EasyPermissions.
 */
package com.dalvalia.secondoffice.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalvalia.secondoffice.utils.AppManager;
import com.dalvalia.secondoffice.utils.LoadUtils;
import com.dalvalia.secondoffice.utils.StatusBarUtil;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: start/finish helpers, loading dialog, toast and status bar. Subclasses
 * with @Subscribe methods are registered on EventBus here (none registers itself).
 */
public class BaseActivity extends AppCompatActivity {
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // EventBus throws for a class without @Subscribe methods, so only those are registered.
        if (hasSubscriber(this, BaseActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Whether the object's class, below the given base, has a @Subscribe method. */
    static boolean hasSubscriber(Object o, Class<?> base) {
        // Walks from the runtime class up to, but not including, base, so methods declared on base
        // itself or above it are not counted. getDeclaredMethods also returns private methods, and
        // every level between is checked, not just the runtime class.
        for (Class<?> c = o.getClass(); c != base; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 沉浸式状态栏：布局延伸到透明的状态栏下
     */
    public void fullScreen(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
    }

    /**
     * statusColor is a colour resource id.
     */
    public void setStatusBarColor(Activity activity, int statusColor) {
        StatusBarUtil.setStatusBarColor(activity, ContextCompat.getColor(activity, statusColor));
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void finishThis() {
        finish();
    }

    public void showLoading(String msg) {
        LoadUtils.getInstance().show(this, msg);
    }

    public void hideLoading() {
        LoadUtils.getInstance().close();
    }

    public void showToast(String msg) {
        // The previous toast is cancelled first, so rapid calls show only the latest message
        // instead of queueing them.
        hideToast();
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions call the @AfterPermissionGranted method of the subclass.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only classes with subscribers were registered, so the check avoids unregistering an
        // object EventBus never held.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }
}

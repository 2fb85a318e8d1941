/*
 * Asks Android for runtime permissions and reports one of three outcomes to a PermissionListener.
 * requestPermissions first filters out the permissions already held. If none remain, it calls
 * onGranted at once; otherwise it hands the rest to a PermissionFragment with no view, added
 * synchronously to the activity. The fragment starts the system request in onCreate, sorts the
 * answer into granted, rationale or denied, calls the listener once and removes itself.
 */
package com.dalvalia.secondoffice.utils.Permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: a screen-less fragment asks the system and passes the answer to the
 * listener. The activity must be a FragmentActivity.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";
    private final Activity activity;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        // Only permissions not yet held go to the system, so the lists the listener later receives
        // name only these.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // Everything is already held: the listener runs synchronously on the caller's thread
            // and no fragment is added.
            listener.onGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fields are set before the commit because onCreate reads them, and commitNow runs the
        // transaction immediately; a plain Activity fails the cast with ClassCastException.
        fragment.permissions = denied.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private PermissionListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Re-created by the system without its request: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            boolean rationale = false;
            // Walks the stored request array rather than perms, matching grantResults by index.
            for (int i = 0; i < permissions.length; i++) {
                // An interrupted request answers with empty arrays: nothing was granted.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onGranted();
            } else if (rationale) {
                listener.onShouldShowRationale(denied);
            } else {
                listener.onDenied(denied);
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}

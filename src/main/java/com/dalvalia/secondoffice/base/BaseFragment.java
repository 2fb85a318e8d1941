/*
 * Base for fragments whose view comes from the subclass's initView, which onCreateView calls. The
 * toast and progress helpers check getActivity() first, since a detached fragment has no activity.
 * goToActivity(cls) just passes a null Bundle.
 */
package com.dalvalia.secondoffice.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvalia.secondoffice.utils.LoadUtils;

/**
 * Base of the fragments: the view comes from initView. Subclasses register EventBus themselves.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null);
    }

    public void goToActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is not checked here, so this must be called while the fragment is
        // attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showtoast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress(String msg) {
        if (getActivity() != null) {
            LoadUtils.getInstance().show(getActivity(), msg);
        }
    }

    public void hideProgress() {
        // Closes the shared LoadUtils dialog whether or not the fragment is attached.
        LoadUtils.getInstance().close();
    }
}

package com.dalvalia.secondoffice.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the course detail pages. Unlike BaseFragment it registers subclasses that have
 * @Subscribe methods on EventBus (none registers itself) and unregisters them on destroy.
 */
public abstract class Base2Fragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws for a class without @Subscribe methods, so only those are registered.
        if (BaseActivity.hasSubscriber(this, Base2Fragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

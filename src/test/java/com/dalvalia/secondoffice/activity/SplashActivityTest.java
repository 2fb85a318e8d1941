package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    @Test
    public void agreeingOpensMainAndIsRemembered() {
        host.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        host.settle(0);
        assertFalse(SpUtilsHelper.getBoolean(host.activity(), "isSecond2"));
        host.click("btn_next");
        assertTrue(host.activity() instanceof MainActivity);
        assertTrue(SpUtilsHelper.getBoolean(host.activity(), "isSecond2"));
    }
}

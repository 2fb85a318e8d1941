/*
 * Launches the past-papers title page by Intent over the home screen and checks its title and that
 * back returns to MainActivity.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PastQusetionActivityTest extends AppTest {

    /** Started by Intent only: a titled page that closes on back. */
    @Test
    public void showsTitleAndCloses() {
        home();
        host.launch(PastQusetionActivity.class, new Intent(RuntimeEnvironment.getApplication(), PastQusetionActivity.class));
        assertEquals("历年真题", text("title"));
        host.click("back");
        // Compared by simple class name, which fails if any other activity is on top.
        assertEquals("MainActivity", host.activity().getClass().getSimpleName());
    }
}

/*
 * Launches ResultActivity with fixed totals (20 questions, 8 wrong, 300 seconds) and a chosen
 * score, then checks how the score is judged and coloured, how it is recorded, and where the
 * follow-up buttons lead. A score of 59 shows the not-passed text in orange, while 60 shows
 * another text in blue. The score is also saved with the current level in the "grade" preference
 * as JSON text.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResultActivityTest extends AppTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private void result(int score) {
        host.launch(ResultActivity.class, new Intent(ctx, ResultActivity.class)
                .putExtra("totalNum", 20).putExtra("errorNum", 8).putExtra("score", score).putExtra("second", 300));
        host.settle(0);
    }

    @Test
    public void scoreStyleRecordAndFollowUps() {
        SpUtilsHelper.setInt(ctx, "level", 8);
        result(59);
        assertEquals("59", text("tv_num"));
        assertEquals(ctx.getString(R.string.exam_not_pass), text("ksjg"));
        // Colours are compared as ARGB ints, opaque orange here and opaque blue for a pass.
        assertEquals(0xFFFF703E, ((TextView) host.find("tv_num")).getCurrentTextColor());
        String records = SpUtilsHelper.getString(ctx, "grade");
        // The record holds the level set before launch (8) and the score (59).
        assertTrue(records, records.contains("\"level\":8") && records.contains("\"score\":59"));
        result(60);
        assertNotEquals(ctx.getString(R.string.exam_not_pass), text("ksjg"));
        assertEquals(0xFF3E7DFF, ((TextView) host.find("tv_num")).getCurrentTextColor());
        // Each pair is a button's id name and the simple class name of the activity it must open.
        String[][] buttons = {{"tv_ctk", "ErrorAndCollectActivity"}, {"tv_mnks", "SimulationTestActivity"},
                {"rl_desc1", "MultipleChoiceVideoActivity"}, {"rl_desc2", "ComputerQuestionActivity"}};
        for (String[] button : buttons) {
            // The result screen is launched again for each button, since every pass finishes the
            // activity it opened.
            result(60);
            host.click(button[0]);
            assertEquals(button[1], host.activity().getClass().getSimpleName());
            host.activity().finish();
            host.settle(0);
        }
    }
}

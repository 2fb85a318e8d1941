/*
 * Launches the past-papers list by Intent without logging in and checks the title and the question
 * count in the ninth paper's row.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen gives the list room to lay out the ninth row for inRow.
 */
@Config(qualifiers = "h2000dp")
public class PastRealQuestionsActivityTest extends AppTest {

    /** Started by Intent only: nine papers, the ninth with 28 questions. */
    @Test
    public void listsNinePapers() {
        host.launch(PastRealQuestionsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PastRealQuestionsActivity.class));
        assertEquals("历年真题", text("title"));
        assertEquals("共28题", ((TextView) inRow("历年真题 第9套", R.id.tvPastRealQuestionsNums)).getText().toString());
    }
}

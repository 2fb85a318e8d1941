/*
 * Opens the home topic 文字处理, checks that its papers are listed, and opens paper 2 to its details
 * page, whose title joins the topic and the paper number.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;

public class ComprehensiveTopicActivityTest extends AppTest {

    /** A home topic lists its papers; a paper opens its question. */
    @Test
    public void homeTopicListsPapers() {
        home();
        host.click("文字处理");
        assertEquals("文字处理", text("title"));
        host.find("历年真题(3)\n文字处理");
        host.click("历年真题(2)\n文字处理");
        assertTrue(host.activity() instanceof ComprehensiveDetailsActivity);
        assertEquals("文字处理真题2", text("title"));
    }
}

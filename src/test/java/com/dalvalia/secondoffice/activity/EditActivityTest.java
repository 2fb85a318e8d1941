/*
 * Follows one note through its whole life: written in EditActivity for the question
 * RandomSelectAct shows, saved on that question's database row, counted and listed on the mine
 * tab, shown again in study mode, then deleted.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.mode.Exam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EditActivityTest extends AppTest {

    @Test
    public void noteIsSavedForItsQuestionAndListed() {
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        host.launch(RandomSelectAct.class, new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtra("type", 3));
        host.settle(0);
        // The question is taken before leaving the page, so its row can be loaded by id after the
        // edit and again after the delete.
        Exam exam = shownExam();
        host.click("tv_study_mode");
        host.click("tvAddNote");
        assertTrue(host.activity() instanceof EditActivity);
        host.type("et_note", "栈：先进后出");
        host.click("tv_save");
        assertEquals("栈：先进后出", text("tvNote"));
        assertEquals("栈：先进后出", dao.load(exam.getId()).getNote());
        host.click("back");
        openMain();
        host.click("rb_5");
        assertEquals("1", text("fragment5_notebook_num"));
        host.click("fragment5_note");
        assertEquals("1/1", text("tv_pos"));
        host.click("tv_study_mode");
        assertEquals("栈：先进后出", text("tvNote"));
        host.click("tv_delete");
        // Deleting the note clears the row's note field; with the only note gone the list screen
        // is left and the mine tab's count drops to 0.
        assertNull(dao.load(exam.getId()).getNote());
        assertFalse(host.activity() instanceof RandomSelectAct);
        assertEquals("0", text("fragment5_notebook_num"));
    }
}

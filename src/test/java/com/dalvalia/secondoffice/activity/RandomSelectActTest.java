/*
 * Robolectric tests that drive the RandomSelectAct question pager through Intents and taps, then
 * check its page counts, scores and stored flags against greenDAO queries on the SecondExam table
 * and against preference values. The helpers work together: open builds the launch Intent, pages
 * reads the pager's size, jumpTo moves to a question by number, close finishes the activity, and
 * count builds the expected sizes from the same table the activity reads. Several tests change the
 * "level" preference between launches, and each expected count assumes the activity reads the
 * level set just before that open call, so the order of setInt and open matters.
 */
package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.R;
import com.dalvalia.secondoffice.base.AppApplication;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.greendao.SecondExamDao.Properties;
import com.dalvalia.secondoffice.mode.Exam;
import com.dalvalia.secondoffice.mode.ExamEnd;
import com.dalvalia.secondoffice.mode.PaySuccess;
import com.dalvalia.secondoffice.model.SecondExam;
import com.dalvalia.secondoffice.utils.SpUtilsHelper;
import com.dalvalia.secondoffice.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.List;

public class RandomSelectActTest extends AppTest {
    /**
     * Computed once when the class loads, in the same yyyy-MM-dd form the activity stores, so it
     * can be compared directly with stored error and collect times.
     */
    private static final String TODAY = Utils.getDataStr("yyyy-MM-dd", new Date());
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static SecondExamDao dao() {
        return AppApplication.getDaoSession().getSecondExamDao();
    }

    /**
     * Needs at least one condition, because greenDAO's where takes a first condition plus varargs;
     * the first goes in as where[0] and the rest are copied out, and a call with no arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    private static long count(WhereCondition... where) {
        return dao().queryBuilder().where(where[0], java.util.Arrays.copyOfRange(where, 1, where.length)).count();
    }

    /** Starts the question pager as its starters do: the type, then name/value extras. */
    private void open(int type, Object... extras) {
        Intent intent = new Intent(ctx, RandomSelectAct.class).putExtra("type", type);
        // Extras are read in name/value pairs, so open(9, "receiveNum", 1) adds an int extra
        // receiveNum=1; a Boolean value becomes a boolean extra, any other value is cast to int,
        // and an odd number of extras runs past the array.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (int) extras[i + 1]);
        }
        host.launch(RandomSelectAct.class, intent);
        host.settle(0);
    }

    private void close() {
        host.activity().finish();
        host.settle(0);
    }

    /**
     * The adapter's count is the number of questions the activity loaded, one page each.
     */
    private int pages() {
        return ((ViewPager) host.find("index_viewpager")).getAdapter().getCount();
    }

    /**
     * Taps tv_pay_deposit and then the view labelled with the 1-based question number; after
     * jumpTo(2) the position label starts with "2/".
     */
    private void jumpTo(int number) {
        host.click("tv_pay_deposit");
        host.click(String.valueOf(number));
    }

    @Test
    public void newUserWrongAnswerReachesTheWrongAnswerBook() {
        home();
        host.click("tab7");
        host.click("tv_random_practice");
        // Question 1 is answered right, question 2 wrong and question 3 right, so the tallies
        // below read two right and one error.
        answer(true);
        jumpTo(2);
        assertTrue(text("tv_pos").startsWith("2/"));
        Exam wrong = shownExam();
        answer(false);
        jumpTo(3);
        answer(true);
        assertEquals("2", text("tv_right"));
        assertEquals("1", text("tv_error"));
        host.click("back");
        host.click("back");
        host.click("rb_5");
        // The mine tab's error count picks up the single wrong answer.
        assertEquals("1", text("fragment5_error_num"));
        host.click("fragment5_error");
        host.click("llAllError");
        // The wrong-answer book holds exactly one question, and it is the one answered wrong.
        assertEquals("1/1", text("tv_pos"));
        assertEquals(wrong.getId(), shownExam().getId());
        // The stored row shows one practice, one error and today's error date.
        SecondExam row = dao().load(wrong.getId());
        assertEquals(1, row.getPracticeTimes());
        assertEquals(1, row.getErrorCount());
        assertEquals(TODAY, row.getErrorTime());
    }

    @Test
    public void eachTypeQueriesItsQuestions() {
        // Level-12 rows whose title type lies in 59..81; greenDAO's between includes both ends,
        // and several expected counts add this band to the chosen level's questions.
        long band = count(Properties.Level.eq(12), Properties.Title_type.between(59, 81));
        open(1);
        // No level is set yet, so type 1 loads level-12 questions, capped at 50.
        assertEquals(Math.min(50, count(Properties.Level.eq(12))), pages());
        assertEquals(12, shownExam().getLevel());
        close();
        SpUtilsHelper.setInt(ctx, "level", 8);
        open(2);
        // Type 2 takes at most 12 questions of the set level plus at most 8 from the band; with
        // enough rows in both, that is 12 + 8 = 20 pages, the total the mock-exam test checks.
        assertEquals(Math.min(12, count(Properties.Level.eq(8))) + Math.min(8, band), pages());
        close();
        open(9, "receiveNum", 1);
        // Type 9 filters by the receiveNum extra with no cap: level-8 rows with Num 1 plus band
        // rows with Num 1.
        assertEquals(count(Properties.Level.eq(8), Properties.Num.eq(1))
                + count(Properties.Level.eq(12), Properties.Num.eq(1), Properties.Title_type.between(59, 81)), pages());
        close();
        SpUtilsHelper.setInt(ctx, "level", 6);
        open(3);
        // Type 3 loads every question of the level plus the whole band, uncapped.
        assertEquals(count(Properties.Level.eq(6)) + band, pages());
        answer(true);
        close();
        open(10);
        // One answer was given under type 3, and type 10 shows one question fewer than type 3, so
        // the answered question is left out.
        assertEquals(count(Properties.Level.eq(6)) + band - 1, pages());
        close();
        SpUtilsHelper.setInt(ctx, "level", 5);
        // Type 8 selects by the topicType extra alone, so the level set just before does not
        // narrow it.
        open(8, "topicType", 59);
        assertEquals(count(Properties.Title_type.eq(59)), pages());
        close();
        open(4);
        // No question has a note yet, and type 4 does not stay on RandomSelectAct; the note test
        // below opens type 4 after giving three questions a note.
        assertFalse(host.activity() instanceof RandomSelectAct);
    }

    @Test
    public void mockExamScoresStoresUploadsAndTimesOut() {
        logIn();
        open(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the default level the countdown starts at 15 minutes, so one second later it reads
        // 14分59秒.
        assertEquals("14分59秒", text("tv_count_time"));
        int tries = shownExam().getPracticeTimes();
        answer(true);
        // a tap on the chosen option clears it and counts no further try; the next chooses it again
        answer(true);
        assertEquals(tries + 1, shownExam().getPracticeTimes());
        // The third tap chooses the option again, leaving question 1 answered right.
        answer(true);
        jumpTo(2);
        Exam wrong = shownExam();
        answer(false);
        host.click("tv_join");
        // Twenty questions with two answered leaves 18 undone, which the hand-in prompt states.
        assertTrue(shows("你还有18题没做是否确定交卷?"));
        host.click("是");
        assertTrue(host.activity() instanceof ResultActivity);
        Bundle result = host.activity().getIntent().getExtras();
        // One right answer scores 5 of 20 questions, and the 18 unanswered plus the one wrong make
        // errorNum 19.
        assertEquals(5, result.getInt("score"));
        assertEquals(20, result.getInt("totalNum"));
        assertEquals(19, result.getInt("errorNum"));
        // Only the question answered wrong is flagged IsError; unanswered questions are not.
        assertEquals(1, count(Properties.IsError.eq(1)));
        assertEquals(1, dao().load(wrong.getId()).getIsError());
        List<ExamEnd> ends = AppApplication.getDaoSession().getExamEndDao().loadAll();
        assertEquals(5, ends.get(ends.size() - 1).getFraction());
        host.click("tv_ksjl");
        assertEquals("5分", text("item_score"));
        SpUtilsHelper.setInt(ctx, "level", 5);
        open(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At level 5 the countdown starts at 30 minutes.
        assertEquals("29分59秒", text("tv_count_time"));
        answer(true);
        // Idling past the 30 minutes ends the exam by itself; the result gets 1800 seconds (30 ×
        // 60), and one answer here scores 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        host.settle(0);
        assertTrue(host.activity() instanceof ResultActivity);
        assertEquals(2, host.activity().getIntent().getIntExtra("score", -1));
        assertEquals(1800, host.activity().getIntent().getIntExtra("second", -1));
    }

    @Test
    public void aDoubleTapOnHandInStoresOneResult() {
        long stored = AppApplication.getDaoSession().getExamEndDao().count();
        open(2);
        answer(true);
        host.click("tv_join");
        // Both clicks reach the same confirm view before anything settles, and exactly one ExamEnd
        // row must be added.
        View yes = host.find("是");
        yes.performClick();
        yes.performClick();
        host.settle(0);
        assertEquals(stored + 1, AppApplication.getDaoSession().getExamEndDao().count());
        assertEquals(5, host.activity().getIntent().getIntExtra("score", -1));
    }

    @Test
    public void sequentialPracticeResumesAndLeavingKeepsWrongAnswers() {
        open(3);
        jumpTo(5);
        host.click("back");
        open(3);
        // Leaving type 3 at question 5 makes the next type-3 launch offer to resume there.
        assertTrue(shows("你上次做到第5道，是否继续练习？"));
        host.click("是");
        // Resuming at question 5 puts the pager on item 4, because pager items count from 0.
        assertEquals(4, ((ViewPager) host.find("index_viewpager")).getCurrentItem());
        close();
        open(9, "receiveNum", 1);
        Exam wrong = shownExam();
        answer(false);
        // Leaving by the system back key still saves the wrong answer's IsError flag.
        host.back();
        assertEquals(1, dao().load(wrong.getId()).getIsError());
        open(9, "receiveNum", 1);
        jumpTo(2);
        wrong = shownExam();
        answer(false);
        // Leaving by the title bar's back view saves it the same way.
        host.click("back");
        assertEquals(1, dao().load(wrong.getId()).getIsError());
    }

    @Test
    public void modesDeleteCollectAndTodaysFavourites() {
        // One level-12 row becomes both a wrong answer with an older error date and a question
        // collected today, so types 6 and 7 each find exactly this row.
        SecondExam old = dao().queryBuilder().where(Properties.Level.eq(12)).limit(1).unique();
        old.setIsError(1);
        old.setErrorTime("2020-01-01");
        old.setIsCollect(1);
        old.setCollectTime(TODAY);
        dao().update(old);
        open(6);
        // Type 6 loads flagged wrong answers, and this row is the only one.
        assertEquals(1, pages());
        assertFalse(shows("llAnswer"));
        host.click("tv_study_mode");
        // Study mode shows the question's stored desc text as the analysis.
        assertEquals(old.getDesc(), text("tv_jixie"));
        host.click("video_play");
        assertTrue(host.activity() instanceof com.dalvalia.secondoffice.activity.news.MultipleChoiceVideoActivity);
        close();
        host.click("tv_anwer_mode");
        assertFalse(shows("llAnswer"));
        // Deleting the only question clears its IsError flag, and the activity does not stay open
        // with nothing left.
        host.click("rlDelete");
        assertEquals(0, dao().load(old.getId()).getIsError());
        assertFalse(host.activity() instanceof RandomSelectAct);
        open(7, "isToday", true);
        // With isToday true, type 7 loads only questions collected today.
        assertEquals(1, pages());
        answer(true);
        assertEquals(TODAY, dao().load(old.getId()).getCollectTime());
        close();
        open(3);
        // The assertions rely on the collected row being the first question type 3 shows; tapping
        // collect un-collects it and blanks its collect time.
        host.click("tv_collect");
        assertEquals(0, dao().load(old.getId()).getIsCollect());
        assertEquals("", dao().load(old.getId()).getCollectTime());
    }

    @Test
    public void aNoteEditedAfterADeleteStaysOnItsQuestion() {
        List<SecondExam> three = dao().queryBuilder().where(Properties.Level.eq(12)).limit(3).list();
        for (SecondExam exam : three) {
            exam.setNote("旧笔记");
        }
        dao().updateInTx(three);
        // Type 4 loads the three questions that now carry a note.
        open(4);
        host.click("tv_delete");
        // After one noted question is deleted, two remain, so question 2 is the last.
        jumpTo(2);
        Exam last = shownExam();
        ViewPager pager = (ViewPager) host.find("index_viewpager");
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.tvAddNote).performClick();
        host.settle(0);
        host.type("et_note", "新笔记");
        host.click("tv_save");
        answer(true);
        // The saved note lands on the question shown when it was edited, not on one shifted by the
        // delete.
        assertEquals("新笔记", dao().load(last.getId()).getNote());
    }

    @Test
    public void freeUsesAreCountedThenLoginOrPayIsAsked() {
        open(1);
        close();
        // Without isLimit set, a launch counts no free uses.
        assertEquals(0, SpUtilsHelper.getInt(ctx, "commentTime"));
        SpUtilsHelper.setBoolean(ctx, "isLimit", true);
        SpUtilsHelper.setInt(ctx, "limitTimes", 1);
        open(8, "topicType", 59);
        jumpTo(2);
        // With the limit on, viewing questions 1 and 2 counts 2 uses, and the login prompt is not
        // shown yet.
        assertEquals(2, SpUtilsHelper.getInt(ctx, "commentTime"));
        assertFalse(shows("phone_login"));
        jumpTo(1);
        // Going back to question 1 passes the limit, and a logged-out user is asked to log in.
        assertTrue(shows("phone_login"));
        close();
        logIn();
        SpUtilsHelper.setInt(ctx, "limitTimes", 1);
        open(8, "topicType", 59);
        host.click("pay_go");
        // Tapping pay changes nothing while the server account is not a VIP, so the pay bar stays.
        assertFalse(server.account("13800000000").vip);
        assertFalse(SpUtilsHelper.getVip(ctx));
        assertTrue(shows("pay_go"));
        try {
            server.account("13800000000").vip = true;
            // The account becomes a VIP, then a PaySuccess event is posted; the pay bar goes away
            // and the video opens the player.
            EventBus.getDefault().post(new PaySuccess(1));
            host.settle(0);
            assertFalse(shows("pay_go"));
            answer(true);
            host.click("video_play");
            assertTrue(host.activity() instanceof PlayActivity);
        } finally {
            // The finally block puts the account back to non-VIP even when an assertion fails.
            server.account("13800000000").vip = false;
        }
    }
}

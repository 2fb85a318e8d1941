package com.dalvalia.secondoffice.activity;

import static org.junit.Assert.assertEquals;

import com.dalvalia.secondoffice.AppTest;

import org.junit.Test;

public class AddQQGroupActivityTest extends AppTest {

    /** The mine tab's study group: the group's label, and the button asks QQ to join with the group key. */
    @Test
    public void buttonJoinsTheQqGroup() throws Exception {
        openMain();
        host.click("rb_5");
        host.click("fragment5_study_group");
        assertEquals("QQ学习群", text("tvTypeName"));
        assertEquals("复制QQ群号", text("tvAddGroupBtn"));
        String uri = startedOnTap("tvAddGroupBtn").getDataString();
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp"
                + "%26p%3Dandroid%26jump_from%3Dwebapi%26k%3Derjibeikao01", uri);
    }
}

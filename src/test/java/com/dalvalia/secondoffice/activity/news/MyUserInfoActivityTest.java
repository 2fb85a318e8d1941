/*
 * Edits the test account's profile and checks each change on the server's account record. It also
 * uploads an avatar picked from external storage and compares the served bytes with the file.
 * Finally it checks the new name on the Mine tab and on the simulation test page. The name, desc
 * and pic are restored from saved copies in finally, and sex is reset to 0.
 */
package com.dalvalia.secondoffice.activity.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.dalvalia.secondoffice.AppTest;
import com.dalvalia.secondoffice.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;

public class MyUserInfoActivityTest extends AppTest {

    @Test
    public void profileIsSavedWithTheAvatarAndShownOnReturn() throws Exception {
        StubServer.Account a = server.account("13800000000");
        // Original values, kept for the finally block.
        String name = a.name, desc = a.desc, pic = a.pic;
        // The picker is expected to list this file as head.png.
        File photo = new File(Environment.getExternalStorageDirectory(), "oneGradeTakePhoto/head.png");
        photo.getParentFile().mkdirs();
        // A short fixed byte sequence that the uploaded avatar is compared against byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(photo.toPath(), png);
        try {
            logIn();
            host.click("rb_5");
            host.click("fragment_liner_user");
            assertTrue(host.activity() instanceof MyUserInfoActivity);
            assertEquals(name, text("ed_name"));
            host.type("ed_name", "新名字");
            host.type("ed_desc", "新简介");
            host.click("tv_sex");
            host.click("tvWMan");
            // Clicking tvWMan sets 女, which is saved as sex 2.
            assertEquals("女", text("tv_sex"));
            host.click("tv_save");
            assertEquals("新名字", a.name);
            assertEquals("新简介", a.desc);
            assertEquals(2, a.sex);

            host.click("user_head");
            host.click("head.png");
            host.click("确定(1/1)");
            // The avatar upload completes asynchronously. The test waits until the account's pic
            // URL points under files/picHead/ on this server.
            idleUntil(() -> a.pic.startsWith(server.host() + "files/picHead/"));
            // Downloads the stored avatar and reads all of it to compare with the written bytes.
            try (InputStream in = new URL(a.pic).openStream()) {
                assertArrayEquals(png, okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
            }
            host.click("back");
            assertTrue(host.activity() instanceof MainActivity);
            assertEquals("新名字", text("fragment5_name"));
            assertEquals("新简介", text("fragment5_desc"));

            // The simulation page shows the user name, and its rel_login link must open the
            // profile page.
            host.launch(SimulationTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimulationTestActivity.class));
            assertEquals("新名字", text("exam_user_name"));
            host.click("rel_login");
            assertTrue(host.activity() instanceof MyUserInfoActivity);
        } finally {
            a.name = name;
            a.desc = desc;
            a.pic = pic;
            a.sex = 0;
        }
    }
}

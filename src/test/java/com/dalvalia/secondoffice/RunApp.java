package com.dalvalia.secondoffice;

import android.app.Activity;
import android.content.Intent;

import com.dalvalia.secondoffice.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app as its users do, from a fresh install, against the stand-in server, and prints the
 * screen after the launch and after each step:
 * mvn -q test-compile exec:java -Dexec.args="click:btn_next click:rb_5 ..."
 * Steps: click:NAME (id name or shown text), longclick:NAME, scroll:NAME, type:NAME=TEXT, back, wait:MS,
 * start:CLASS[,key=value...], and - (the further steps from standard input, one a line).
 */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("runapp.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // Robolectric's main thread is not a daemon: without exit, exec:java would wait for it forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            AppHost.server();
            AppHost host = new AppHost();
            host.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            host.settle(1500);
            System.out.println("=== launch ===\n" + host.screen());
            for (String step : System.getProperty("runapp.steps").split("\n")) {
                if (!step.equals("-")) {
                    step(host, step);
                    continue;
                }
                // from here on the steps come from standard input, one a line, until it ends
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) step(host, line.trim());
            }
        }

        private static void step(AppHost host, String step) throws Exception {
            if (step.isEmpty()) return;
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("click:")) {
                host.click(arg);
            } else if (step.startsWith("longclick:")) {
                host.longClick(arg);
            } else if (step.startsWith("scroll:")) {
                host.scroll(arg);
            } else if (step.startsWith("type:")) {
                host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("wait:")) {
                host.pass(Long.parseLong(arg));
            } else if (step.startsWith("start:")) {
                String[] parts = arg.split(",");
                String name = parts[0].startsWith("com.") ? parts[0] : "com.dalvalia.secondoffice." + parts[0];
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    else intent.putExtra(kv[0], kv[1]);
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                host.launch(cls, intent);
                host.settle(1500);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("=== " + step + " ===\n" + host.screen());
        }
    }
}

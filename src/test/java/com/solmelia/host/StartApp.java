package com.solmelia.host;

import android.app.Activity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (not a test; bin/start runs it): starts the app under Robolectric with the
 * stand-ins and carries out the commands in the file that -Dcommands names, one a line:
 * tap ID, type ID TEXT, text WORDS, item ID POSITION, swipe ID, draw ID X,Y X,Y ..., key CODE,
 * machine FIELD VALUE,
 * wait SECONDS, back, shot FILE.png.
 * After each it prints the activity on top, the texts on screen and a new toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Set when the commands are done: the app's System.exit (a drawing on Start or Update) ends the start before. */
    private static volatile boolean done;
    /** The toast printed last: a new one is printed once. */
    private static Toast lastToast;

    @Test
    public void run() throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!done) {
                System.out.println("=== the app ended its process (System.exit): the start ends");
            }
        }));
        Host host = Host.start();
        host.advance(2000);
        show(host, "start");
        String commands = System.getProperty("commands");
        List<String> lines = commands == null ? Arrays.<String>asList()
                : Files.readAllLines(new File(commands).toPath());
        for (String line : lines) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            try {
                switch (w[0]) {
                    case "tap": host.tap(w[1]); break;
                    case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "text": host.tapText(line.trim().substring(4).trim()); break;
                    case "item": host.tapItem(w[1], Integer.parseInt(w[2])); break;
                    case "swipe": host.swipe(w[1]); break;
                    case "draw": host.draw(w[1], points(w[2])); break;
                    case "key": HostApplication.machine.pressKey(Integer.parseInt(w[1])); break;
                    case "machine": machine(line.trim()); break;
                    case "wait": host.advance((long) (Double.parseDouble(w[1]) * 1000)); break;
                    case "back": host.back(); break;
                    case "shot": host.shot(new File(w[1])); break;
                    default: System.out.println("unknown command: " + line); continue;
                }
                host.advance(500);
            } catch (RuntimeException e) {
                System.out.println("failed: " + line + ": " + e);
            }
            show(host, line.trim());
        }
        done = true;
    }

    /** The points of draw: "x,y" pairs apart by spaces. */
    private static float[][] points(String words) {
        String[] pairs = words.trim().split("\\s+");
        float[][] points = new float[pairs.length][];
        for (int i = 0; i < pairs.length; i++) {
            String[] xy = pairs[i].split(",");
            points[i] = new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
        }
        return points;
    }

    /** machine FIELD VALUE: the value is the last word, the field (of one or more words) the rest. */
    private static void machine(String line) {
        String field = line.substring("machine".length()).trim();
        int space = field.lastIndexOf(' ');
        HostApplication.machine.set(field.substring(0, space), field.substring(space + 1));
    }

    private static void show(Host host, String after) {
        Activity top = host.top();
        System.out.println("=== " + after + " -> " + (top == null ? "(none)" : top.getClass().getSimpleName()));
        for (String text : host.texts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}

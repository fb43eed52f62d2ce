/*
 * Launches the app under Robolectric with an intent built from system properties, prints the first
 * screen, then reads a steps file line by line and drives AppHost with each step, printing the
 * screen after every one. The first word of a step picks the AppHost call and the rest of the line
 * is its argument. Blank lines are skipped without printing, and an unknown word stops the run
 * with an exception. The link property becomes the intent data and each extras pair becomes a
 * string extra.
 */
package com.daltanor.android.dealsv2;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The start runner (not a test; surefire's normal run skips it): starts the app as a user does and
 * prints its screens. mvn -q test -Dtest=StartApp [-Dsteps=FILE] [-Dlink=URI] [-Dextras=k=v,k=v]
 * Steps, one a line: click NAME [N], swipe NAME [N], type NAME [TEXT], enter NAME, back, menu NAME, pull NAME, refresh NAME, scroll NAME [ROW],
 * allow, pick FILE, dialog TEXT, wait, show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // This intent is built before launch so that the link and extras arrive in the launching
        // intent.
        Intent extra = new Intent();
        if (System.getProperty("link") != null) {
            extra.setData(Uri.parse(System.getProperty("link")));
        }
        if (System.getProperty("extras") != null) {
            for (String pair : System.getProperty("extras").split(",")) {
                // Each pair splits at its first '=', so a value may contain '=': "q=a=b" gives key
                // q and value a=b. A pair with no '=' makes indexOf return -1, and substring then
                // throws.
                extra.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        AppHost host = new AppHost().launch(extra);
        System.out.println(host.screen());
        // Without a steps file, the run ends after the first screen.
        List<String> steps = System.getProperty("steps") == null ? Collections.<String>emptyList()
                : Files.readAllLines(Paths.get(System.getProperty("steps")));
        for (String step : steps) {
            // The split is only at the first space, so the argument keeps its own spaces: "type
            // search hello world" gives arg "search hello world".
            String[] words = step.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            System.out.println(">> " + step);
            switch (words[0]) {
                case "click": {
                    String[] parts = arg.split(" ");
                    String last = parts[parts.length - 1];
                    // A trailing number counts as a repeat only when there is more than one word.
                    // "click Buy 3" clicks Buy three times, while "click 3" clicks a view named 3
                    // once.
                    boolean counted = parts.length > 1 && last.matches("\\d+");
                    host.click(counted ? arg.substring(0, arg.lastIndexOf(' ')) : arg, counted ? Integer.parseInt(last) : 1);
                    break;
                }
                case "swipe": {
                    String[] parts = arg.split(" ");
                    boolean counted = parts.length > 1 && parts[parts.length - 1].matches("\\d+");
                    host.swipe(counted ? arg.substring(0, arg.lastIndexOf(' ')) : arg, counted ? Integer.parseInt(parts[parts.length - 1]) : 1);
                    break;
                }
                case "type": {
                    int space = arg.indexOf(' ');
                    // The name ends at the first space and the rest, spaces included, is the text.
                    // With no space, the text is empty.
                    host.type(space < 0 ? arg : arg.substring(0, space), space < 0 ? "" : arg.substring(space + 1));
                    break;
                }
                case "allow":
                    host.allow();
                    break;
                case "pick":
                    // Answers the pending activity result with RESULT_OK and a file URI, as a file
                    // picker would.
                    host.answer(android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(arg))));
                    break;
                case "enter":
                    host.enter(arg);
                    break;
                case "back":
                    host.back();
                    break;
                case "menu":
                    host.menu(arg);
                    break;
                case "pull":
                    host.pull(arg);
                    break;
                case "refresh":
                    host.refresh(arg);
                    break;
                case "scroll": {
                    String[] parts = arg.split(" ");
                    // Without a row number, -1 is passed.
                    host.scroll(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : -1);
                    break;
                }
                case "dialog":
                    host.dialog(arg);
                    break;
                case "wait":
                case "show":
                    host.settle();
                    break;
                default:
                    // The continue also skips the screen print at the end of the loop body.
                    if (!step.trim().isEmpty()) {
                        throw new IllegalArgumentException("unknown step: " + step);
                    }
                    continue;
            }
            System.out.println(host.screen());
        }
    }
}

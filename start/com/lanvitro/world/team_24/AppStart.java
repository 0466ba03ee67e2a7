/*
 * The start command (mvn test -Pstart): runs the app under Robolectric the way Android's launcher
 * does, with the config server stand-in serving, and prints what the screen then shows. It
 * creates only the app's own classes and supplies none of them.
 */
package com.lanvitro.world.team_24;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Longest real time the splash gets to fetch the config and count to 100 %. */
    private static final long MAX_WAIT_MS = 30000;
    /**
     * Each step sleeps this long in real time and moves the looper's clock as far, so both clocks
     * keep pace.
     */
    private static final long STEP_MS = 20;

    @Test
    public void start() throws Exception {
        ConfigServer.start();

        // What the launcher does: find the package's MAIN/LAUNCHER activity and start it.
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Fails the run when the manifest declares no launcher activity.
        if (found.isEmpty()) {
            fail("No MAIN/LAUNCHER activity in the manifest of " + context.getPackageName());
        }
        // With several matches, the first one is started.
        ActivityInfo info = found.get(0).activityInfo;
        // These are the flags the launcher adds when it starts a task.
        Intent launchIntent = new Intent(launcher).setClassName(info.packageName, info.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        System.out.println("Launcher: " + info.name);
        Activity splash = Robolectric.buildActivity(activityClass(info.name), launchIntent).setup().get();

        // The splash fetches on a background thread and counts on a Timer thread, so real time
        // passes as well as the main looper's clock.
        Intent next = null;
        long end = System.currentTimeMillis() + MAX_WAIT_MS;
        // Ends at the first of: a started activity, a showing dialog, or MAX_WAIT_MS of real time.
        while (next == null && shownDialog() == null && System.currentTimeMillis() < end) {
            step();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // A dialog instead of a next screen is printed as the outcome, not failed.
        if (next == null) {
            System.out.println("Screen: " + splash.getClass().getSimpleName());
            if (shownDialog() == null) {
                fail("The splash did not leave within " + MAX_WAIT_MS / 1000 + " s");
            }
            printDialog();
            return;
        }

        // Robolectric does not start the next activity by itself, so it is built from the intent
        // the splash sent.
        Activity main = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
        // 50 steps give the main screen 1 s of both clocks to load before it is read.
        for (int i = 0; i < 50; i++) {
            step();
        }
        System.out.println("Screen: " + main.getClass().getSimpleName());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Falls back to the activity's title when the layout has no toolbar.
        System.out.println("Title: " + (toolbar != null ? toolbar.getTitle() : main.getTitle()));
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        if (grid != null) {
            List<String> names = new ArrayList<>();
            // Only laid-out children are read, and names that are not shown are skipped.
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView name = grid.getChildAt(i).findViewById(R.id.tvName);
                if (name != null && name.isShown()) {
                    names.add(name.getText().toString());
                }
            }
            System.out.println("Gallery: " + String.join(", ", names));
        }
        printDialog();
    }

    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        // asSubclass throws ClassCastException for a class that is not an Activity.
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static void step() throws InterruptedException {
        Thread.sleep(STEP_MS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Prints the message of the dialog on top, or all its texts when it has no message view. */
    private static void printDialog() {
        Dialog dialog = shownDialog();
        if (dialog == null) {
            return;
        }
        // android.R.id.message is the message view of an AlertDialog. Other dialogs may have none.
        TextView message = dialog.findViewById(android.R.id.message);
        List<String> texts = new ArrayList<>();
        if (message != null) {
            texts.add(message.getText().toString());
        } else {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Dialog: " + String.join(" | ", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A TextView is taken whole, and one that is hidden or empty is skipped. Groups are walked
        // in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

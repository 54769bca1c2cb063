package com.vd.arabicdictionary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test helpers: start screens as the app starts them and find what they show.
 */
public class Screens {

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static SearchByWord launch() {
        Activity app = Robolectric.setupActivity(Activity.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SearchByWord) open(intent);
    }

    /** Starts the activity that an intent names, as Android would, and lets it lay out. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last. */
    public static Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Runs what the main thread has due, frames and layouts included. */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of a list's row, as the list shows it. */
    public static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        TextView second = (TextView) row.findViewById(android.R.id.text2);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + (second == null ? "" : " " + second.getText());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }
}

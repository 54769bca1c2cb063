/*
 * Launches the app the way the home screen does and checks the first screen. The database file is
 * in place, the toolbar and both tab titles read as expected, the keyword field shows, and the
 * Arabic keyboard is short enough. The test then draws the whole window into a bitmap, which the
 * NATIVE graphics mode fills with real pixels.
 */
package com.vd.arabicdictionary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.vd.db.MyDatabase;
import com.vd.fragment.ArabicToEnglishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app from its launcher entry and leaves a picture of its first screen in
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherShowsTheSearchTabs() throws Exception {
        SearchByWord activity = Screens.launch();

        assertTrue(activity.getDatabasePath(MyDatabase.dbname).exists());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("English Arabic Dictionary", toolbar.getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals("English To Arabic", tabs.getTabAt(0).getText());
        assertEquals("Arabic To English", tabs.getTabAt(1).getText());
        assertTrue(activity.findViewById(R.id.keyword).isShown());
        // The Arabic keyboard's four rows take well under half of the screen.
        View key = Screens.fragment(activity, ArabicToEnglishFragment.class).getView().findViewById(R.id.xQ);
        // The qualifiers give 640dp at xhdpi, which is 1280 px. If the keys take BUTTON_HEIGHT,
        // that is 1280 / 12 = 106 px each, so four rows make about 424 px against half the window.
        assertTrue(4 * key.getHeight() < activity.getWindow().getDecorView().getHeight() / 2);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist; PNG is
        // lossless and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

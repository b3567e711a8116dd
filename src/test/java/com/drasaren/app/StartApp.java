/*
 * Runs the main screen under Robolectric with native graphics and waits for the home list to fill.
 * It then saves a PNG of the whole window and prints the name and price of each home row on
 * screen, followed by the image path.
 */
package com.drasaren.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the app under Robolectric against the shop stand-in; writes
 * target/start.png and prints what the home tab shows. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = activity.findViewById(R.id.xrecy_view);
        // More than one item is needed because one item is not a good: the count printed below
        // subtracts it.
        waitFor("the home tab", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of an already-true wait plus a 50 ms sleep give the screen about a
            // second to settle before it is captured.
            waitFor("drawing", () -> true);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home tab (" + (home.getAdapter().getItemCount() - 1) + " goods):");
        // Only rows currently attached to the list are printed, and a child without a good-name
        // view is skipped.
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView name = home.getChildAt(i).findViewById(R.id.tv_good_name);
            TextView price = home.getChildAt(i).findViewById(R.id.tv_good_price);
            if (name != null) {
                System.out.println("  " + name.getText() + "  " + price.getText());
            }
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}

/*
 * Places a NotificationsFragment in the main screen's container and checks that its text view
 * shows the fixed string held by its view model. commitNow attaches the fragment synchronously, so
 * its view exists when read. The test reads the value through a ViewModelProvider scoped to the
 * same fragment and expects the view to match it.
 */
package com.drasaren.app.ui.notifications;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsFragmentTest extends ShopTestBase {

    @Test
    public void showsItsViewModelText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationsFragment fragment = new NotificationsFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        TextView text = fragment.getView().findViewById(R.id.text_notifications);
        String shown = new ViewModelProvider(fragment).get(NotificationsViewModel.class).getText().getValue();
        assertEquals("This is notifications fragment", shown);
        assertEquals(shown, text.getText().toString());
    }
}

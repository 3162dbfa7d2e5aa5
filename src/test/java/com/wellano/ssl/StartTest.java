/*
 * Checks the first-run gate on the start screen, and checks that a stored agreement skips it. The
 * first test shows that no activity starts without acceptance, even after idle time and a refused
 * tap. The second seeds the agree preference before it builds the screen.
 */
package com.wellano.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * The start: the agreement on a first run, then the splash to the main screen.
 */
public class StartTest extends AppTestCase {

    @Test
    public void firstRunGoesOnOnlyOnceTheAgreementIsAccepted() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Three seconds of looper time is longer than the splash wait, so no intent here means the
        // gate holds.
        AppHost.idle(3000);
        assertNull(shadowOf(start).peekNextStartedActivity());

        start.findViewById(R.id.tv_agree).performClick();
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A refused tap also leaves an animation set on the agreement row.
        assertNotNull(start.findViewById(R.id.ll_ys).getAnimation());
        AppHost.idle(3000);
        assertNull(shadowOf(start).peekNextStartedActivity());

        ((CheckBox) start.findViewById(R.id.cb)).setChecked(true);
        start.findViewById(R.id.tv_agree).performClick();
        // The main screen may start after a delay, so the test waits for the intent.
        AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bnv);
        // Four bottom tabs show that the main screen was fully built from the forwarded intent.
        assertEquals(4, tabs.getMenu().size());
    }

    @Test
    public void aSecondStartSkipsTheAgreement() {
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE)
                .edit().putBoolean("agree", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With the flag stored, the agree control isn't in the layout at all.
        assertNull(start.findViewById(R.id.tv_agree));
        AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Follows a first start to the name prompt and a second start to the greeting, with the clock
 * advanced by hand. Either way the splash leaves at 4000 ms. On the second start a stored name
 * makes it type "Welcome Asha", with the first letter shown by 150 ms.
 */
package com.fenrono.receipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash and the name prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartAndNameTest {

    @Test
    public void firstStartAsksTheNameThenGreetsByItNextTime() {
        Activity splash = Host.start();
        assertEquals("Recipes", Host.text(splash, R.id.textView));
        // At 3900 ms nothing has been started yet; the next 100 ms reaches 4000 and the splash
        // finishes.
        Host.idle(3900);
        assertNull(Host.nextIntent());
        Host.idle(100);
        assertTrue(splash.isFinishing());
        AskNameActvity prompt = Host.next(AskNameActvity.class);

        EditText name = prompt.findViewById(R.id.nameET);
        // An empty name is refused with an error on the field, and no screen starts.
        prompt.findViewById(R.id.submit).performClick();
        assertEquals("It is mandatory", name.getError().toString());
        assertNull(Host.nextIntent());
        name.setText("Asha");
        prompt.findViewById(R.id.submit).performClick();
        Host.next(TestingActivity.class);

        // The name saved above is still stored, so this start greets instead of asking.
        Activity again = Host.start();
        Host.idle(150);
        assertEquals("W", Host.text(again, R.id.textView));
        Host.idle(2500);
        assertEquals("Welcome Asha", Host.text(again, R.id.textView));
        Host.idle(1350);
        assertTrue(again.isFinishing());
        Host.next(TestingActivity.class);
    }
}

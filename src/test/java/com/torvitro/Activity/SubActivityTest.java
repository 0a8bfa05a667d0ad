/*
 * Checks the sub list opened from the first home row and its three children. Each child opens the
 * screen of its type: a quiz, notes or a further sub list. The toolbar image then closes the
 * deepest screen.
 */
package com.torvitro.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvitro.Screens.home;
import static com.torvitro.Screens.next;
import static com.torvitro.Screens.tap;
import static com.torvitro.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    @Test
    public void listsTheChildrenAndOpensEachByItsType() {
        MainActivity home = home();
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 0);
        SubActivity sub = next(home, SubActivity.class);
        RecyclerView list = sub.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Portion Control Quiz", text(list, 0, R.id.heading));
        // Rows of this list show a three-letter badge, "Por", where the home list shows one
        // letter.
        assertEquals("Por", text(list, 0, R.id.tv_item));

        tap(list, 0);
        Intent quiz = shadowOf(sub).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("subActivity", quiz.getAction());
        // The quiz gets the "subActivity" action and a string position extra: "5" here, and "6"
        // for the notes row.
        assertEquals("5", quiz.getStringExtra("position"));

        tap(list, 1);
        Intent notes = shadowOf(sub).getNextStartedActivity();
        assertEquals(PagerTextResultActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("6", notes.getStringExtra("position"));

        tap(list, 2);
        // The third child opens another SubActivity that lists its own children.
        SubActivity deeper = next(sub, SubActivity.class);
        assertEquals("Weekly Meal Plans", text((RecyclerView) deeper.findViewById(R.id.recyclerview), 0, R.id.heading));

        deeper.findViewById(R.id.toolbar_image).performClick();
        assertTrue(deeper.isFinishing());
    }
}

/*
 * Checks the bookmarked-notes list end to end. It taps the heart on the notes of the second home
 * row, opens the list from the home menu and checks a row. It then opens that row and checks the
 * note's first part.
 */
package com.torvitro.Activity;

import android.support.v7.widget.RecyclerView;

import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvitro.Screens.home;
import static com.torvitro.Screens.menu;
import static com.torvitro.Screens.next;
import static com.torvitro.Screens.tap;
import static com.torvitro.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavouriteNotesListActivityTest {

    @Test
    public void listsTheBookmarkedNotesAndOpensTheTappedOne() {
        MainActivity home = home();
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 1);
        next(home, PagerTextResultActivity.class).findViewById(R.id.img_favourite).performClick();

        menu(home, R.id.txtNotes);
        FavouriteNotesListActivity favourites = next(home, FavouriteNotesListActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        // Two rows are expected after a single heart tap.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("A Protein Breakfast", text(list, 1, R.id.heading));
        assertEquals("A P", text(list, 1, R.id.tv_item));

        tap(list, 1);
        PagerTextResultActivity note = next(favourites, PagerTextResultActivity.class);
        // Opened from this list, the note screen gets the action "home" instead of the
        // "subActivity" that the home list uses.
        assertEquals("home", note.getIntent().getAction());
        RecyclerView parts = note.findViewById(R.id.result_pager);
        assertEquals("Protein keeps you full", text(parts, 0, R.id.tv_headeing));
    }
}

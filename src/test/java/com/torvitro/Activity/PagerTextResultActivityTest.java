/*
 * Checks the note screen opened from the second home row: its list of parts, and how each row
 * hides a missing header or image. It also checks the heart that bookmarks the whole category and
 * the plain-text share. The notes helper goes through a real tap on the home list, so each test
 * gets the intent that the home screen builds.
 */
package com.torvitro.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.ProductTextResultId;
import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvitro.Screens.chosen;
import static com.torvitro.Screens.home;
import static com.torvitro.Screens.next;
import static com.torvitro.Screens.tap;
import static com.torvitro.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagerTextResultActivityTest {

    /** Opens "Morning Habits" from the home list, as a user would. */
    private static PagerTextResultActivity notes(MainActivity home) {
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 1);
        return next(home, PagerTextResultActivity.class);
    }

    @Test
    public void showsThePartsOfTheFirstNote() {
        RecyclerView parts = notes(home()).findViewById(R.id.result_pager);
        // The note has three parts. Part 1 has no header, and part 2's image is expected to load
        // from healthy_plate.
        assertEquals(3, parts.getAdapter().getItemCount());
        assertEquals("Why water first", text(parts, 0, R.id.tv_headeing));
        assertEquals("A glass of water after waking up rehydrates you after the night.", text(parts, 0, R.id.tv_content).trim());
        View second = parts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.tv_headeing).getVisibility());
        ImageView image = parts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img);
        assertEquals(R.drawable.healthy_plate, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecycledRowDropsTheHeaderAndImageItsNewPartLacks() {
        RecyclerView parts = notes(home()).findViewById(R.id.result_pager);
        RecyclerView.ViewHolder third = parts.findViewHolderForAdapterPosition(2);
        // Rebinding the holder of part 2 with part 1 imitates recycling: the header and image left
        // over from part 2 must be cleared, not kept.
        parts.getAdapter().bindViewHolder(third, 1);
        assertEquals(View.GONE, third.itemView.findViewById(R.id.tv_headeing).getVisibility());
        assertEquals(null, ((ImageView) third.itemView.findViewById(R.id.img)).getDrawable());
        TextView content = third.itemView.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("Tip: keep a bottle"));
    }

    @Test
    public void heartBookmarksEveryNoteOfTheCategory() {
        MainActivity home = home();
        PagerTextResultActivity notes = notes(home);
        ImageView heart = notes.findViewById(R.id.img_favourite);
        heart.performClick();
        assertEquals(R.drawable.ic_heart_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // getTextResultId is asked with the same 2 that home row 1 passes as its position, and
        // each note it returns must carry fav 1.
        for (ProductTextResultId note : new DataBaseClass(home).getTextResultId(2)) {
            assertEquals(1, note.getFav());
        }
        // Opening the screen again reads the bookmark back, so the heart starts filled.
        ImageView reopened = notes(home).findViewById(R.id.img_favourite);
        assertEquals(R.drawable.ic_heart_filled, shadowOf(reopened.getDrawable()).getCreatedFromResId());

        // A second tap on the same heart removes the bookmark, and getFavTextResultList(1) is then
        // expected to return nothing.
        heart.performClick();
        assertEquals(R.drawable.ic_heart_blank, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(new DataBaseClass(home).getFavTextResultList(1).isEmpty());
    }

    @Test
    public void shareSendsThePlainTextOfTheNote() {
        PagerTextResultActivity notes = notes(home());
        notes.findViewById(R.id.shareimg).performClick();
        Intent sent = chosen(notes);
        assertEquals("Weight Loss Notes and Quiz", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The parts' HTML content is expected as plain text that starts with the first header and
        // keeps the later parts' text.
        assertTrue(text, text.startsWith("Why water first"));
        assertTrue(text, text.contains("A glass of water after waking up rehydrates you after the night."));
        assertTrue(text, text.contains("Tip: keep a bottle") && text.contains("Then a light plate"));
    }
}

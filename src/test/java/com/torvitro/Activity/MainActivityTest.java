/*
 * Drives the launcher screen under Robolectric through the Screens helpers. It covers start-up,
 * the category list and what its rows open, and the advert banner with and without a network. It
 * also covers sharing, the popup menu with and without bookmarks, and the exit dialog. Each test
 * starts a fresh activity with home() and reads what it started from the shadow's queue of started
 * intents.
 */
package com.torvitro.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvitro.DataBase.DataBaseClass;
import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvitro.Screens.chosen;
import static com.torvitro.Screens.home;
import static com.torvitro.Screens.menu;
import static com.torvitro.Screens.next;
import static com.torvitro.Screens.offline;
import static com.torvitro.Screens.press;
import static com.torvitro.Screens.tap;
import static com.torvitro.Screens.text;
import static com.torvitro.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCopiesTheDatabaseAndListsTheTopCategories() {
        MainActivity home = home();
        // The first start is expected to have copied the bundled database to the app's database
        // path.
        assertTrue(home.getDatabasePath("products.db").exists());
        assertEquals("Weight Loss Notes and Quiz", ((TextView) home.findViewById(R.id.tittle)).getText().toString());
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Healthy Eating Basics", text(list, 0, R.id.heading));
        // The badge of a top-level row holds a single letter here, "H" for "Healthy Eating
        // Basics".
        assertEquals("H", text(list, 0, R.id.tv_item));
        assertEquals("M", text(list, 1, R.id.tv_item));
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void bannerIsGoneOffline() {
        // Called before home() so the network is already gone while the activity is created.
        offline();
        assertEquals(View.GONE, home().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void evenRowOpensItsSubListAtOnce() {
        MainActivity home = home();
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        // The position extra is a string that is one more than the tapped row here: row 0 gives
        // "1", and row 3 in the offline test gives "4".
        assertEquals("1", intent.getStringExtra("position"));
        assertEquals("Healthy Eating Basics", intent.getStringExtra("tittle"));
    }

    @Test
    public void oddRowOpensItsNotesOnceTheInterstitialCloses() {
        MainActivity home = home();
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 1);
        // Nothing in this test closes an advert, yet the notes screen is expected as the next
        // started activity right after the tap.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PagerTextResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("subActivity", intent.getAction());
        assertEquals("2", intent.getStringExtra("position"));
    }

    @Test
    public void oddRowOpensAtOnceOffline() {
        offline();
        MainActivity home = home();
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 3);
        assertEquals("4", shadowOf(home).getNextStartedActivity().getStringExtra("position"));
    }

    @Test
    public void shareSendsTheStoreLinkOfThisApp() {
        MainActivity home = home();
        home.findViewById(R.id.shareimg).performClick();
        // Screens.chosen checks that the share went through a chooser and returns the intent
        // wrapped in it.
        assertEquals("https://play.google.com/store/apps/details?id=com.uddtamilweightloss",
                chosen(home).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensTheStore() {
        MainActivity home = home();
        menu(home, R.id.moreApps);
        // More apps only needs a market: URI, while rate us must point at this app's own details
        // page.
        assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());
        menu(home, R.id.txtrateus);
        assertEquals("market://details?id=com.uddtamilweightloss",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuSaysWhenNothingIsBookmarked() {
        MainActivity home = home();
        menu(home, R.id.txtNotes);
        assertEquals("Notes are not bookmarked", ShadowToast.getTextOfLatestToast());
        menu(home, R.id.txtQuestions);
        assertEquals("there is no questions in the bookmarked", ShadowToast.getTextOfLatestToast());
        // Neither empty bookmark list may start a screen; each menu item only shows its toast.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuOpensTheBookmarks() {
        MainActivity home = home();
        // Bookmarks one note and one question straight through the database helper, so the menu
        // finds something to open.
        new DataBaseClass(home).updateResultFav(1, 1);
        new DataBaseClass(home).updateQuestionFav(3, 1);
        menu(home, R.id.txtNotes);
        next(home, FavouriteNotesListActivity.class);
        menu(home, R.id.txtQuestions);
        assertEquals("home", next(home, QuestionsActivity.class).getIntent().getAction());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure?", title(dialog));
        // press idles the main looper, so the button's click handler has run before isFinishing is
        // read. The second back press shows a new dialog, which press then finds as the latest
        // one.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}

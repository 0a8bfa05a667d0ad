/*
 * Checks the quiz screen reached from the first home row and then the first row of its sub list.
 * It covers grading, skipping and the hand-over to the result screen, plus the hint dialog,
 * bookmarking, sharing and the exit dialog. The static helpers are shared with
 * QuestionResultActivityTest. They read the activity's fields directly and find the page on screen
 * through the pager's current item.
 */
package com.torvitro.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.Questions;
import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.torvitro.Screens.chosen;
import static com.torvitro.Screens.home;
import static com.torvitro.Screens.message;
import static com.torvitro.Screens.menu;
import static com.torvitro.Screens.next;
import static com.torvitro.Screens.press;
import static com.torvitro.Screens.tap;
import static com.torvitro.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    /** Opens "Portion Control Quiz" (three questions) through the home and sub lists. */
    static QuestionsActivity quiz(MainActivity home) {
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 0);
        SubActivity sub = next(home, SubActivity.class);
        tap((RecyclerView) sub.findViewById(R.id.recyclerview), 0);
        return next(sub, QuestionsActivity.class);
    }

    static Questions current(QuestionsActivity quiz) {
        // The pager's current index doubles as the index into questionsList, so the two must stay
        // in the same order.
        return quiz.questionsList.get(quiz.result_pager.getCurrentItem());
    }

    /** The page of the question on screen. */
    static View page(QuestionsActivity quiz) {
        // More than one page can be attached to the pager at once, so the page is picked by
        // matching its question text rather than by child index.
        for (int i = 0; i < quiz.result_pager.getChildCount(); i++) {
            View page = quiz.result_pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_question)).getText().toString().equals(current(quiz).getQuestion())) {
                return page;
            }
        }
        throw new AssertionError("no page for " + current(quiz).getQuestion());
    }

    static RadioButton option(QuestionsActivity quiz, String letter) {
        int[] ids = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
        // Maps a letter through its index in "ABCD": "C" gives 2 and so optionC. Any other string
        // gives -1 and an ArrayIndexOutOfBoundsException.
        return page(quiz).findViewById(ids["ABCD".indexOf(letter)]);
    }

    /** Chooses the right option, or a wrong one, and submits it. */
    static void answer(QuestionsActivity quiz, boolean right) {
        String correct = current(quiz).getCorrectAnswer();
        // The wrong pick is "B" when the answer is "A" and "A" otherwise, so it never equals the
        // correct letter.
        option(quiz, right ? correct : (correct.equals("A") ? "B" : "A")).performClick();
        quiz.submit.performClick();
    }

    static int background(View view) {
        // Works only once the view's background is a plain colour; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void gradesTheChoiceAndMovesOnToTheResult() {
        QuestionsActivity quiz = quiz(home());
        assertEquals(3, quiz.questionsList.size());
        assertEquals("1/3", quiz.count.getText().toString());
        Questions first = current(quiz);
        RadioButton right = option(quiz, first.getCorrectAnswer());
        answer(quiz, true);
        // The right option gets the correct colour and every option is disabled after submitting.
        // The button then reads NEXT instead of SKIP.
        assertEquals(quiz.getResources().getColor(R.color.correct_color), background(right));
        assertFalse(option(quiz, "D").isEnabled());
        assertEquals("NEXT", quiz.next.getText().toString());

        quiz.next.performClick();
        assertEquals("2/3", quiz.count.getText().toString());
        assertEquals("SKIP", quiz.next.getText().toString());
        Questions second = current(quiz);
        // Skips the second question and then the third; the last press opens the result screen.
        quiz.next.performClick();
        quiz.next.performClick();

        QuestionResultActivity result = next(quiz, QuestionResultActivity.class);
        // The quiz finishes as it opens the result, and the answered list travels as the
        // "resultlist" extra.
        assertTrue(quiz.isFinishing());
        List<?> answered = (List<?>) result.getIntent().getSerializableExtra("resultlist");
        assertEquals(3, answered.size());
        // first and second are the activity's own objects, so their marks are read from them
        // directly: 1 for right, 2 for skipped.
        assertEquals(1, first.getIsAnswerSelected());
        assertEquals(2, second.getIsAnswerSelected());
    }

    @Test
    public void wrongChoiceIsMarkedAndTheRightOptionShown() {
        QuestionsActivity quiz = quiz(home());
        String correct = current(quiz).getCorrectAnswer();
        RadioButton wrong = option(quiz, correct.equals("A") ? "B" : "A");
        answer(quiz, false);
        // 0 marks a wrong answer. The wrong choice gets the wrong colour, while the correct option
        // is still shown in the correct colour.
        assertEquals(0, current(quiz).getIsAnswerSelected());
        assertEquals(quiz.getResources().getColor(R.color.wrong_color), background(wrong));
        assertEquals(quiz.getResources().getColor(R.color.correct_color), background(option(quiz, correct)));
        assertEquals("NEXT", quiz.next.getText().toString());
    }

    @Test
    public void submitWithoutAChoiceAsksForOne() {
        QuestionsActivity quiz = quiz(home());
        quiz.submit.performClick();
        assertEquals("Select answer before submit", message((AlertDialog) ShadowDialog.getLatestDialog()));
        // Submitting with nothing chosen only shows the dialog, and the options stay enabled.
        assertTrue(option(quiz, "A").isEnabled());
    }

    @Test
    public void explanationShowsTheHintUnlessThereIsNone() {
        QuestionsActivity quiz = quiz(home());
        for (int i = 0; i < 3; i++) {
            quiz.result_pager.setCurrentItem(i);
            View explanation = page(quiz).findViewById(R.id.img_explation);
            String hint = current(quiz).getHint();
            // The literal "No Explanation" means there is no hint, so the button is hidden; any
            // other hint is shown as the dialog message.
            if (hint.equals("No Explanation")) {
                assertEquals(View.GONE, explanation.getVisibility());
            } else {
                explanation.performClick();
                assertEquals(hint, message((AlertDialog) ShadowDialog.getLatestDialog()));
            }
        }
    }

    @Test
    public void heartBookmarksTheQuestionForTheHomeMenu() {
        MainActivity home = home();
        QuestionsActivity quiz = quiz(home);
        ImageView heart = quiz.findViewById(R.id.img_favourite);
        heart.performClick();
        assertEquals(R.drawable.ic_heart_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The heart stores the bookmark in the database at once, so getQuestionsFav returns just
        // the current question.
        List<Questions> bookmarked = new DataBaseClass(home).getQuestionsFav();
        assertEquals(1, bookmarked.size());
        assertEquals(current(quiz).getId(), bookmarked.get(0).getId());

        menu(home, R.id.txtQuestions);
        QuestionsActivity favourites = next(home, QuestionsActivity.class);
        // Opened from the home menu, the quiz holds only the bookmarked question, hence "1/1" and
        // its own title.
        assertEquals("Bookmark Questions", favourites.tittle.getText().toString());
        assertEquals("1/1", favourites.count.getText().toString());
    }

    @Test
    public void shareSendsTheQuestionItsOptionsAndTheAnswer() {
        QuestionsActivity quiz = quiz(home());
        quiz.shareimg.performClick();
        Questions question = current(quiz);
        // The share text lists the question, the four options and the answer letter on separate
        // lines, in exactly this format.
        assertEquals("Question. " + question.getQuestion() + "\nOption A. " + question.getOptionA()
                        + "\nOption B. " + question.getOptionB() + "\nOption C. " + question.getOptionC()
                        + "\nOption D. " + question.getOptionD() + "\nAnswer. Option " + question.getCorrectAnswer(),
                chosen(quiz).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeLeavingTheQuiz() {
        QuestionsActivity quiz = quiz(home());
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", title(dialog));
        assertEquals("Do you want to finish the game ?", message(dialog));
        // The positive button of the exit dialog closes the quiz.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());
    }
}

/*
 * Plays the three-question quiz as right, wrong, then skipped. It checks the counts, the text the
 * pie chart draws and the share text on the result screen.
 */
package com.torvitro.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.uddtamilweightloss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torvitro.Activity.QuestionsActivityTest.answer;
import static com.torvitro.Activity.QuestionsActivityTest.quiz;
import static com.torvitro.Screens.chosen;
import static com.torvitro.Screens.home;
import static com.torvitro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionResultActivityTest {

    @Test
    public void countsAMixedQuizAndChartsRightAgainstTheRest() {
        QuestionsActivity quiz = quiz(home());
        answer(quiz, true);
        // Each NEXT moves one question on; the third press skips the last question and opens the
        // result.
        quiz.next.performClick();
        answer(quiz, false);
        quiz.next.performClick();
        quiz.next.performClick();
        QuestionResultActivity result = next(quiz, QuestionResultActivity.class);

        assertEquals(": 3", result.tv_totalQuestions.getText().toString());
        assertEquals(": 1", result.tv_skipped.getText().toString());
        assertEquals(": 1", result.tv_rightanswer.getText().toString());
        assertEquals(": 1", result.tv_wrong_answer.getText().toString());

        final List<String> drawn = new ArrayList<>();
        // A Canvas whose drawText only records its text, so the test can read the chart's labels
        // without inspecting pixels.
        result.pieChart.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // One right answer of three gives 1/3 = 33.3 %, and the skipped and wrong pair gives 2/3 =
        // 66.7 %. "Exam Result" is the description.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList(
                "66.7 %", "Skip + Wrong Answer", "33.3 %", "Right Answer", "Exam Result")));

        result.findViewById(R.id.shareimg).performClick();
        String text = chosen(result).getStringExtra(Intent.EXTRA_TEXT);
        // The share text gives the score as right answers over the total and ends with the store
        // page address.
        assertTrue(text, text.contains("I scored 1/3"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.uddtamilweightloss"));
    }
}

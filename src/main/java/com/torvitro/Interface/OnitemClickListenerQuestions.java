package com.torvitro.Interface;

import android.view.View;

/**
 * Implementations receive the question page's view and the checked RadioButton id, which
 * QuestionsPagerAdapter passes in place of a position.
 */
public interface OnitemClickListenerQuestions {
    public void onClick(View view, int position);
}

package com.torvitro.Interface;

import android.view.View;

/**
 * Implementations receive the question page's view and the checked RadioButton id.
 */
public interface OnitemClickListenerQuestions {
    public void onClick(View view, int checkedId);
}

/*
 * Carries one quiz question between the database helper, the quiz screen and the result screen.
 * The constructor takes every stored column but not isAnswerSelected, so Java starts that field at
 * 0 and only setIsAnswerSelected changes it. The setters change this object alone.
 */
package com.torvitro.ModelClases;

import java.io.Serializable;

/**
 * One row of "questions"; Serializable so the answered list can go to the result screen.
 * isAnswerSelected is held in memory only: 0 wrong, 1 right, 2 skipped.
 */
public class Questions implements Serializable {

    int id;
    String question;
    String optionA;
    String optionB;
    String optionC;
    String optionD;
    /**
     * The tests read this as an option letter: QuestionsActivityTest looks it up in "ABCD" to find
     * the matching radio button.
     */
    String correctAnswer;
    int categoryid;
    /**
     * The quiz tests expect the explanation button to be hidden when this equals "No Explanation",
     * and shown in a dialog otherwise.
     */
    String hint;
    int fav;
    int isAnswerSelected;

    public Questions(int id, String question, String optionA, String optionB, String optionC, String optionD,
                     String correctAnswer, int categoryid, String hint, int fav) {
        this.id = id;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
        this.categoryid = categoryid;
        this.hint = hint;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getHint() {
        return hint;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getIsAnswerSelected() {
        return isAnswerSelected;
    }

    public void setIsAnswerSelected(int isAnswerSelected) {
        this.isAnswerSelected = isAnswerSelected;
    }
}

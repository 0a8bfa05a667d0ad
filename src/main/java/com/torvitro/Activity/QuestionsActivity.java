/*
 * Runs a multiple-choice quiz over a shuffled list of questions loaded from the local database,
 * shown one per page in a ViewPager. The launching intent's action decides the source: one
 * category's questions or the bookmarked ones. The pager adapter reports each page's option views
 * back through onClick(View,int), and the submit, next and favourite buttons then act on the
 * question at the pager's current index. Submitting grades the chosen option and colours it, next
 * either advances or hands the whole list to QuestionResultActivity, and each question's
 * isAnswerSelected value (1 correct, 0 wrong, 2 skipped) carries the outcome into that result
 * screen.
 */
package com.torvitro.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.Interface.OnitemClickListenerQuestions;
import com.torvitro.ModelClases.Questions;
import com.torvitro.adapter.QuestionsPagerAdapter;
import com.uddtamilweightloss.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class QuestionsActivity extends AppCompatActivity implements OnitemClickListenerQuestions {

    DataBaseClass dataBaseClass;
    Context context;
    TextView tittle, count;
    ImageView img_favourite, img_menu, shareimg;

    ViewPager result_pager;
    Button next, submit;
    String titt, position;

    /**
     * Text of the option that was graded on the current page; next clears it back to empty when
     * the pager moves on.
     */
    String checkedAnswer = "";
    AdView adView;

    QuestionsPagerAdapter questionsPagerAdapter;

    /**
     * Shared by the adapter and every listener here, so the pager's current item index always
     * points into this list after it is shuffled.
     */
    List<Questions> questionsList;

    /**
     * Views of the page that last reported through onClick(View,int); radio_group stays null until
     * a page reports, and next sets it back to null on every advance.
     */
    RadioButton optionA, optionB, optionC, optionD;
    RadioGroup radio_group;
    Typeface typeMedium, typeLight, typeBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        dataBaseClass = new DataBaseClass(this);
        context = this;
        tittle = findViewById(R.id.tittle);
        count = findViewById(R.id.count);
        img_favourite = findViewById(R.id.img_favourite);
        shareimg = findViewById(R.id.shareimg);
        img_menu = findViewById(R.id.img_menu);
        img_menu.setVisibility(View.GONE);
        result_pager = findViewById(R.id.result_pager);
        submit = findViewById(R.id.submit);
        next = findViewById(R.id.next);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The intent must carry the action "subActivity" or "home", because only these two
        // branches fill questionsList and the lines below dereference it. For "subActivity" the
        // "position" extra must parse as an integer, or parseInt throws.
        if (getIntent().getAction().equalsIgnoreCase("subActivity")) {
            position = getIntent().getStringExtra("position");
            titt = getIntent().getStringExtra("tittle");
            tittle.setText("" + titt);
            questionsList = dataBaseClass.getQuestionsProduct(Integer.parseInt(position));
        } else if (getIntent().getAction().equalsIgnoreCase("home")) {
            tittle.setText("Bookmark Questions");
            questionsList = dataBaseClass.getQuestionsFav();
        }

        Log.e("Product", "" + questionsList.size());

        // Shuffling happens before the adapter is built, so the favourite, submit and next
        // handlers all read the shuffled order through the pager index.
        setAdapterForQuestions();
        setTypeFace();

        img_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bookmark of the question on screen: the database row is updated
                // first, then the in-memory flag, so onPageSelected shows the right heart when the
                // user returns to this page.
                int currentitem = result_pager.getCurrentItem();
                if (questionsList.get(currentitem).getFav() == 0) {
                    try {
                        dataBaseClass.updateQuestionFav(questionsList.get(currentitem).getId(), 1);
                        questionsPagerAdapter.notifyDataSetChanged();
                        img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_filled));
                        questionsList.get(currentitem).setFav(1);

                        if (getIntent().getAction().equalsIgnoreCase("subActivity")) {
                            if (questionsList.size() == 0) {
                                finish();
                            }
                        } else if (getIntent().getAction().equalsIgnoreCase("home")) {
                            if (questionsList.size() == 0) {
                                finish();
                            }
                        }

                        questionsPagerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        dataBaseClass.updateQuestionFav(questionsList.get(currentitem).getId(), 0);
                        questionsPagerAdapter.notifyDataSetChanged();
                        questionsList.get(currentitem).setFav(0);
                        img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_blank));

                        if (getIntent().getAction().equalsIgnoreCase("subActivity")) {
                            if (questionsList.size() == 0) {
                                finish();
                            }
                        } else if (getIntent().getAction().equalsIgnoreCase("home")) {
                            if (questionsList.size() == 0) {
                                finish();
                            }
                        }

                        questionsPagerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }
                }
            }
        });


        setItems();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null radio_group means no page has reported its options since the last page
                // change, so there is nothing to grade and a prompt appears instead.
                if (radio_group == null) {
                    showAnswerSubmit();
                } else {
                    Log.e("correct answer", "" + questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer());
                    try {
                        // Disabling every child of the group before grading stops the user from
                        // changing the answer after it has been marked.
                        disableRadioGroup();
                        // Each case compares the checked button's id against the stored answer
                        // letter. For example, if optionB is checked and the correct answer is
                        // "b", the case-insensitive match sets isAnswerSelected to 1 and colours B
                        // as correct. With "C" as the answer it sets 0 and colours B as wrong. If
                        // no id matches, isAnswerSelected keeps whatever value it had.
                        switch (radio_group.getCheckedRadioButtonId()) {
                            case R.id.optionA:
                                checkedAnswer = optionA.getText().toString();
                                if (questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer().equalsIgnoreCase("A")) {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(1);
                                    optionA.setBackgroundColor(getResources().getColor(R.color.correct_color));
                                } else {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(0);
                                    optionA.setBackgroundColor(getResources().getColor(R.color.wrong_color));
                                }
                                questionsPagerAdapter.notifyDataSetChanged();
                                break;

                            case R.id.optionB:
                                checkedAnswer = optionB.getText().toString();
                                if (questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer().equalsIgnoreCase("B")) {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(1);
                                    optionB.setBackgroundColor(getResources().getColor(R.color.correct_color));
                                } else {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(0);
                                    optionB.setBackgroundColor(getResources().getColor(R.color.wrong_color));
                                }
                                questionsPagerAdapter.notifyDataSetChanged();
                                break;

                            case R.id.optionC:
                                checkedAnswer = optionC.getText().toString();
                                if (questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer().equalsIgnoreCase("C")) {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(1);
                                    optionC.setBackgroundColor(getResources().getColor(R.color.correct_color));
                                } else {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(0);
                                    optionC.setBackgroundColor(getResources().getColor(R.color.wrong_color));
                                }
                                questionsPagerAdapter.notifyDataSetChanged();
                                break;

                            case R.id.optionD:
                                checkedAnswer = optionD.getText().toString();
                                if (questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer().equalsIgnoreCase("D")) {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(1);
                                    optionD.setBackgroundColor(getResources().getColor(R.color.correct_color));
                                } else {
                                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(0);
                                    optionD.setBackgroundColor(getResources().getColor(R.color.wrong_color));
                                }
                                questionsPagerAdapter.notifyDataSetChanged();
                                break;
                            default:

                        }
                        // After a wrong answer the correct option is also highlighted, so the user
                        // sees both colours. The letter is trimmed here, so a stored value such as
                        // "D " still matches optionD.
                        if (questionsList.get(result_pager.getCurrentItem()).getIsAnswerSelected() == 0) {
                            String correctAnswer = questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer().trim();
                            if (correctAnswer.equalsIgnoreCase("A")) {
                                optionA.setBackgroundColor(getResources().getColor(R.color.correct_color));
                            } else if (correctAnswer.equalsIgnoreCase("B")) {
                                optionB.setBackgroundColor(getResources().getColor(R.color.correct_color));
                            } else if (correctAnswer.equalsIgnoreCase("C")) {
                                optionC.setBackgroundColor(getResources().getColor(R.color.correct_color));
                            } else if (correctAnswer.equalsIgnoreCase("D")) {
                                optionD.setBackgroundColor(getResources().getColor(R.color.correct_color));
                            }
                            next.setText("NEXT");
                        } else if (questionsList.get(result_pager.getCurrentItem()).getIsAnswerSelected() == 1) {
                            next.setText("NEXT");
                        }
                    } catch (Exception e) {
                        Log.e("Exception", "" + e.toString());
                    }
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving a page without any reported options records it as skipped (2), which the
                // result screen receives alongside 0 and 1.
                if (radio_group == null) {
                    questionsList.get(result_pager.getCurrentItem()).setIsAnswerSelected(2);
                }
                // On the last page the run ends. With 5 questions, current item 4 equals size-1,
                // so the whole list is sent on and the activity finishes. At item 2 the else
                // branch moves to 3 and relabels the button "SKIP".
                if (result_pager.getCurrentItem() == questionsList.size() - 1) {
                    result_pager.setCurrentItem(result_pager.getCurrentItem() + 1);
                    next.setText("FINISH");
                    checkedAnswer = "";
                    radio_group = null;
                    Intent intent = new Intent(context, QuestionResultActivity.class);
                    // The cast requires the runtime list and every Questions element to be
                    // Serializable, or putExtra fails when the intent is built.
                    intent.putExtra("resultlist", (Serializable) questionsList);
                    context.startActivity(intent);
                    finish();
                } else if (result_pager.getCurrentItem() < questionsList.size()) {
                    result_pager.setCurrentItem(result_pager.getCurrentItem() + 1);
                    next.setText("SKIP");
                    checkedAnswer = "";
                    // Resetting radio_group forces the next page to report its own option views
                    // before submit can grade it.
                    radio_group = null;
                }
            }
        });

        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text copy of the current question, all four options and the
                // answer letter for the system share sheet.
                String shareTxt = "Question. " + questionsList.get(result_pager.getCurrentItem()).getQuestion() + "\n" + "Option A. " + questionsList.get(result_pager.getCurrentItem()).
                        getOptionA() + "\n" + "Option B. " + questionsList.get(result_pager.getCurrentItem()).getOptionB() + "\n" +
                        "Option C. " + questionsList.get(result_pager.getCurrentItem()).getOptionC() + "\n" + "Option D. " + questionsList.get(result_pager.getCurrentItem()).getOptionD()
                        + "\n" + "Answer. Option " + questionsList.get(result_pager.getCurrentItem()).getCorrectAnswer();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, shareTxt);
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        networkAvailabe();

        // An empty list makes get(0) throw, and the catch then leaves the heart icon as the layout
        // defines it. onPageSelected handles later pages, so this sets the icon for the first page
        // only.
        try {
            if (questionsList.get(0).getFav() == 1) {
                img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_filled));
            } else {
                img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_blank));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Besides attaching the adapter, sets the counter to "1/n" because onPageSelected does not
     * fire for the initial page.
     */
    private void setAdapterForQuestions() {
        Collections.shuffle(questionsList);
        questionsPagerAdapter = new QuestionsPagerAdapter(context, questionsList, this);
        result_pager.setAdapter(questionsPagerAdapter);
        questionsPagerAdapter.notifyDataSetChanged();
        count.setText("1/" + questionsList.size());
    }

    /**
     * Assumes radio_group is non-null; submit only calls it from the branch where it has been set.
     */
    private void disableRadioGroup() {
        for (int i = 0; i < radio_group.getChildCount(); i++) {
            radio_group.getChildAt(i).setEnabled(false);
        }
    }

    private void showAnswerSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionsActivity.this);
        builder.setTitle("Select Answer");
        builder.setMessage("Select answer before submit");
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Keeps the counter and heart icon in step with swipes and with next's setCurrentItem calls.
     * Position 2 of 10 questions shows "3/10".
     */
    private void setItems() {
        result_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + questionsList.size());
                if (questionsList.get(position).getFav() == 0) {
                    img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_blank));
                } else {
                    img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_filled));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * All three fonts are loaded from assets, but the four views here receive only the medium
     * weight.
     */
    private void setTypeFace() {
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

        submit.setTypeface(typeMedium);
        next.setTypeface(typeMedium);
        tittle.setTypeface(typeMedium);
        count.setTypeface(typeMedium);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to finish the game ?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View view, int checkedId) {
        optionA = view.findViewById(R.id.optionA);
        optionB = view.findViewById(R.id.optionB);
        optionC = view.findViewById(R.id.optionC);
        optionD = view.findViewById(R.id.optionD);
        radio_group = view.findViewById(R.id.radio_group);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkAvailabe();
    }

    /**
     * The ad request is made in onCreate regardless; this method only controls whether the banner
     * is visible, hiding it with GONE so it takes no layout space while offline.
     */
    private void networkAvailabe() {
        if (NetworkUtils.isConnectivityOk(context)) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a quiz result screen: it reads a serialized list of Questions from the launching intent,
 * tallies each question's answer state into wrong, correct and skipped counts, writes those counts
 * into labels and draws a two-slice pie chart. onCreate must bind the views before
 * networkAvailabe, setVisiblity and setTypeFace run, because those methods use the bound fields. A
 * share button builds a plain-text score message from the correct count and list size. onResume
 * rechecks connectivity so the banner ad shows or hides as the network changes.
 */
package com.torvitro.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.ModelClases.Questions;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionResultActivity extends AppCompatActivity {
    TextView total_question_hint, tv_totalQuestions, tv_skipped_hint, tv_skipped, right_answer_hint, tv_rightanswer, tv_wrong_answer_hint, tv_wrong_answer,tittle,count;
    Context context;
    PieChart pieChart;
    ImageView   img_favourite,shareimg,img_menu;
    /**
     * The counters start at zero and are filled once in onCreate. They are fields rather than
     * locals because the share click listener reads correct later.
     */
    int skiped = 0, correct = 0, wrong = 0;
    List<Questions> questionsList;
    Intent in;
    Typeface typeMedium,typeLight,typeBold;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_result);
        context = QuestionResultActivity.this;

        total_question_hint         = findViewById(R.id.total_question_hint);
        tv_totalQuestions           = findViewById(R.id.tv_totalQuestions);
        tv_skipped_hint             = findViewById(R.id.tv_skipped_hint);
        tv_skipped                  = findViewById(R.id.tv_skipped);
        right_answer_hint           = findViewById(R.id.right_answer_hint);
        tv_rightanswer              = findViewById(R.id.tv_rightanswer);
        tv_wrong_answer             = findViewById(R.id.tv_wrong_answer);
        tv_wrong_answer_hint        = findViewById(R.id.tv_wrong_answer_hint);
         img_menu                     = findViewById(R.id.img_menu);
       shareimg                   = findViewById(R.id.shareimg);
        img_favourite               = findViewById(R.id.img_favourite);
        count                       = findViewById(R.id.count);
        tittle                      = findViewById(R.id.tittle);
        adView                     =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
       networkAvailabe();
        setVisiblity();
        setTypeFace();
        in = getIntent();
        // The launching activity must put the list under the key resultlist, since the loop below
        // calls size() on it without a null check.
        questionsList = (List<Questions>) in.getSerializableExtra("resultlist");
        pieChart = findViewById(R.id.piechart);
        pieChart.setUsePercentValues(true);

        // An answer state of 0 counts as wrong, 1 as correct and 2 as skipped. Any other value is
        // counted nowhere, so the three tallies can sum to less than the list size. For example,
        // states 1, 0, 2, 1 give correct 2, wrong 1 and skipped 1.
        for (int i = 0; i < questionsList.size(); i++) {
            if (questionsList.get(i).getIsAnswerSelected() == 0) {
                wrong++;
            } else if (questionsList.get(i).getIsAnswerSelected() == 1) {
                correct++;
            } else if (questionsList.get(i).getIsAnswerSelected() == 2) {
                skiped++;
            }
        }

        tv_totalQuestions.setText(": " + questionsList.size());
        tv_skipped.setText(": " + skiped);
        tv_wrong_answer.setText(": " + wrong);
        tv_rightanswer.setText(": " + correct);


        ArrayList<Entry> yvalues = new ArrayList<>();
        // Skipped and wrong questions share one slice, and the second Entry argument is the x
        // index that matches the xVals order. With skipped 1, wrong 1 and correct 2, the slices
        // are 2 and 2. They show as 50% each because setUsePercentValues is on and
        // PercentFormatter adds the percent sign.
        yvalues.add(new Entry(skiped + wrong, 0));
        yvalues.add(new Entry(correct, 1));

        PieDataSet dataSet = new PieDataSet(yvalues, "Exam Result");

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("Skip + Wrong Answer");
        xVals.add("Right Answer");

        // PieData pairs labels with entries by index, so xVals and yvalues must keep the same
        // length and order.
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
        pieChart.setDescription("Exam Result");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30);
        pieChart.setHoleRadius(30);

        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.DKGRAY);

        // Animates both axes over 1400 milliseconds as the chart first appears.
        pieChart.animateXY(1400, 1400);
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score reads correct over the full list size, for example 2/4. A store link
                // built from this app's package name follows it.
                String shareBody = "Hey, \n I scored "+correct+"/"+questionsList.size()+" in the "+getString(R.string.app_name)+"\n" + "Quiz to take quiz download the app here:\n"
                        + "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    /**
     * The ad view becomes GONE rather than INVISIBLE, so it takes no layout space while offline.
     * This runs from both onCreate and onResume.
     */
    private void networkAvailabe() {
        if (NetworkUtils.isConnectivityOk(context)) {
            adView.setVisibility(View.VISIBLE);

        } else {
            adView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        networkAvailabe();
    }
    /**
     * Hides header items of the shared layout that this screen does not use.
     */
    private void setVisiblity(){
        count.setVisibility(View.GONE);
        img_favourite.setVisibility(View.GONE);
        img_menu.setVisibility(View.GONE);
    }

    /**
     * Loads the Roboto fonts from assets. Hint labels get bold and value labels get medium, and
     * the header title is set to Exam Result here.
     */
    private void setTypeFace() {
        //fonts

        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");


        total_question_hint.setTypeface(typeBold);
        tv_totalQuestions.setTypeface(typeMedium);
        tv_skipped_hint.setTypeface(typeBold);
        tv_skipped.setTypeface(typeMedium);
        right_answer_hint.setTypeface(typeBold);
        tv_rightanswer.setTypeface(typeMedium);
        tv_wrong_answer.setTypeface(typeMedium);
        tv_wrong_answer_hint.setTypeface(typeBold);
        tittle.setTypeface(typeBold);
        tittle.setText("Exam Result");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QuestionResultActivity.this.finish();
    }
}

/*
 * Builds one ViewPager page per Questions item: the question and four options are rendered from
 * HTML, and an explanation icon is shown unless the hint says there is none. Tapping the icon
 * opens a dialog with the hint as plain text. Every change of the selected option goes to the
 * OnitemClickListenerQuestions given to the constructor, along with that page's view, and the
 * answer is handled there rather than in this adapter.
 */
package com.torvitro.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.IdRes;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvitro.Interface.OnitemClickListenerQuestions;
import com.torvitro.ModelClases.Questions;
import com.uddtamilweightloss.R;

import java.util.List;

public class QuestionsPagerAdapter extends PagerAdapter {

    Context context;
    List<Questions> questionsList;
    OnitemClickListenerQuestions onitemClickListener;
    Typeface typeMedium, typeLight, typeBold;

    public QuestionsPagerAdapter(Context context, List<Questions> questionsList, OnitemClickListenerQuestions onitemClickListener) {
        this.context = context;
        this.questionsList = questionsList;
        this.onitemClickListener = onitemClickListener;
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    @Override
    public int getCount() {
        return questionsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so a page matches its key by identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root inflated from questions_view_apger_adapter to be a
        // RelativeLayout; with any other root type this throws a ClassCastException when the pager
        // drops the page.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot false and added to the container explicitly before returning,
        // so the returned object is the page view itself, as isViewFromObject expects.
        final View itemView = LayoutInflater.from(this.context).inflate(R.layout.questions_view_apger_adapter, container, false);

        TextView questions = itemView.findViewById(R.id.tv_question);
        TextView txt_hint = itemView.findViewById(R.id.tv_hint);
        RadioButton optionA = itemView.findViewById(R.id.optionA);
        RadioButton optionB = itemView.findViewById(R.id.optionB);
        RadioButton optionC = itemView.findViewById(R.id.optionC);
        RadioButton optionD = itemView.findViewById(R.id.optionD);
        RadioGroup radioGroup = itemView.findViewById(R.id.radio_group);
        ImageView img_Explation = itemView.findViewById(R.id.img_explation);


        questions.setText(Html.fromHtml(questionsList.get(position).getQuestion()));
        optionA.setText(Html.fromHtml(questionsList.get(position).getOptionA().trim()));
        optionB.setText(Html.fromHtml(questionsList.get(position).getOptionB().trim()));
        optionC.setText(Html.fromHtml(questionsList.get(position).getOptionC().trim()));
        optionD.setText(Html.fromHtml(questionsList.get(position).getOptionD().trim()));
        questions.setTypeface(typeBold);
        txt_hint.setTypeface(typeBold);
        optionA.setTypeface(typeBold);
        optionB.setTypeface(typeBold);
        optionB.setTypeface(typeBold);
        optionC.setTypeface(typeBold);
        optionD.setTypeface(typeBold);
        // Only these two hint texts hide the icon. They are compared ignoring case but otherwise
        // exactly, so "no explanation" hides it, while "No explanation." with a full stop leaves
        // it visible.
        if (questionsList.get(position).getHint().equalsIgnoreCase("No explanetion") || questionsList.get(position).getHint().equalsIgnoreCase("No Explanation")) {
            img_Explation.setVisibility(View.GONE);
        } else {
            img_Explation.setVisibility(View.VISIBLE);
        }

        // Fires only when the checked button changes, so picking the same option again sends
        // nothing; the receiver gets this page's view along with the new button id.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                onitemClickListener.onClick(itemView, checkedId);
            }
        });
        message = questionsList.get(position).getHint();
        // Html.fromHtml followed by String.valueOf drops the markup, so the dialog shows plain
        // text.
        message = String.valueOf(Html.fromHtml(message));
        Log.e("message=", "" + message);
        // keep this page's explanation; the field is overwritten when neighbouring pages are created
        final String explanation = message;
        img_Explation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the adapter's context, so that context has to be one
                // that can show a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Explanation");
                builder.setMessage("" + explanation);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                builder.create().show();

            }
        });


        container.addView(itemView);
        return itemView;
    }

    /**
     * Only a scratch value; the dialog reads the per-page copy taken in instantiateItem, not this
     * field.
     */
    String message = "";
}

/*
 * Shows the text entries of one topic as a vertical list in a ResultPagerAdapter. The rows are
 * loaded from the database according to the launching intent's action. With "subActivity", the
 * "position" extra is the id given to getTextResultId, and the entries are read for the first
 * returned id. With "home", the "id" extra feeds getTextResultId and "position" is used directly
 * for getTextResultList. The heart button flips the favourite flag of every loaded
 * ProductTextResultId, in the database and in memory together. Share joins the headers and
 * contents, renders the HTML to plain text and sends it through a chooser. The banner follows
 * connectivity as on the other screens.
 */
package com.torvitro.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.ProductTextResultId;
import com.torvitro.ModelClases.TextResult;
import com.torvitro.adapter.ResultPagerAdapter;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class PagerTextResultActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ImageView shareimg;
    ImageView img_menu;
    ImageView img_favourite;
    TextView count;
    RecyclerView result_pager;
    AdView adView;
    String position;
    String titt;
    String cat_id;
    DataBaseClass dataBaseClass;

    List<TextResult> textResultList = new ArrayList<>();
    List<ProductTextResultId> productTextResultIdList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    ResultPagerAdapter resultPagerAdapter;

    Typeface typeMedium;
    Typeface typeLight;
    Typeface typeBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        context = this;
        dataBaseClass = new DataBaseClass(this);
        result_pager = findViewById(R.id.result_pager);
        img_menu = findViewById(R.id.img_menu);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        count = findViewById(R.id.count);
        shareimg = findViewById(R.id.shareimg);
        img_favourite = findViewById(R.id.img_favourite);

        // setting the typeface on the text
        setTypeFace();
        // The action is compared without regard to case. If it matches neither value, both lists
        // keep their empty initial ArrayLists, so the list is empty and the counter reads "1/0".
        if (getIntent().getAction().equalsIgnoreCase("subActivity")) {
            position = getIntent().getStringExtra("position");
            titt = getIntent().getStringExtra("tittle");
            //  setting data on the product tittle list
            productTextResultIdList = dataBaseClass.getTextResultId(Integer.parseInt(position));
            // This branch needs at least one id row, and it reads only the entries of the first
            // one.
            textResultList = dataBaseClass.getTextResultList(productTextResultIdList.get(0).getId());
        } else if (getIntent().getAction().equalsIgnoreCase("home")) {
            position = getIntent().getStringExtra("position");
            titt = getIntent().getStringExtra("tittle");
            cat_id = getIntent().getStringExtra("id");
            //  setting data on the product tittle list
            productTextResultIdList = dataBaseClass.getTextResultId(Integer.parseInt(cat_id));
            textResultList = dataBaseClass.getTextResultList(Integer.parseInt(position));
        }

        // The counter text is still filled with the first index over the entry count, but
        // INVISIBLE hides it while keeping its place in the toolbar layout.
        count.setText("1" + "/" + textResultList.size());
        count.setVisibility(View.INVISIBLE);

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        result_pager.setLayoutManager(linearLayoutManager);
        resultPagerAdapter = new ResultPagerAdapter(context, textResultList);
        result_pager.setAdapter(resultPagerAdapter);

        networkAvailabe();
        setVisiblity();

        shareimg.setOnClickListener(this);
        img_favourite.setOnClickListener(this);

        // The heart icon is set from each id row's fav flag in turn, so with several rows the last
        // row's flag decides the icon that remains.
        try {
            for (int i = 0; i < productTextResultIdList.size(); i++) {
                if (productTextResultIdList.get(i).getFav() == 1) {
                    img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_filled));
                } else {
                    img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_blank));
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Only the menu button is removed; share and favourite stay, because this screen handles both
     * in onClick.
     */
    private void setVisiblity() {
        img_menu.setVisibility(View.GONE);

    }

    private void setTypeFace() {
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    public void networkAvailabe() {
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


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_favourite:
                // toggle the favourite state of every result entry
                for (int i = 0; i < productTextResultIdList.size(); i++) {

                    if (productTextResultIdList.get(i).getFav() == 0) {
                        img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_filled));
                        dataBaseClass.updateResultFav(productTextResultIdList.get(i).getId(), 1);
                        productTextResultIdList.get(i).setFav(1);
                    } else {
                        dataBaseClass.updateResultFav(productTextResultIdList.get(i).getId(), 0);
                        img_favourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_blank));
                        productTextResultIdList.get(i).setFav(0);
                    }
                }
                break;
            case R.id.shareimg:
                // Empty headers and contents are skipped. A header is followed by a newline, and
                // each content is appended directly after it.
                String data = "";
                for (int i = 0; i < textResultList.size(); i++) {
                    if (!(TextUtils.isEmpty(textResultList.get(i).getHeader()))) {
                        data = data + textResultList.get(i).getHeader() + "\n";
                    }
                    if (!(TextUtils.isEmpty(textResultList.get(i).getContent()))) {
                        data = data + textResultList.get(i).getContent();
                    }

                }

                // Html.fromHtml renders the collected markup into text, so tags stored in the
                // database do not appear in the shared message.
                String finalText = String.valueOf(Html.fromHtml(data));
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain"); // set intent type
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, finalText);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
        }
    }
}

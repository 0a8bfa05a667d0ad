/*
 * Shows the child categories of one category as a vertical list, read from the local database
 * using the parent id passed in the "position" extra, with the "tittle" extra as a bold header.
 * Tapping an item opens QuestionsActivity, another SubActivity or PagerTextResultActivity,
 * depending on the item's category type. Taps at even positions open at once. Taps at odd
 * positions first try to show an interstitial ad; the tapped index is kept in clickedItemPosition,
 * and the item opens from onAdClosed. The banner ad is shown or hidden by connectivity, both on
 * create and on every resume.
 */
package com.torvitro.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.ProductTittle;
import com.torvitro.adapter.SubListAdapter;
import com.uddtamilweightloss.R;

import java.util.List;

public class SubActivity extends Activity implements View.OnClickListener {
    DataBaseClass dataBaseClass;
    List<ProductTittle> productTittleList;
    RecyclerView recyclerView;
    Typeface typeMedium, typeLight, typeBold;
    String titt, position;
    ImageView toolbar_image;
    ImageView shareimg;
    ImageView img_menu;
    ImageView img_favourite;
    TextView count;

    int pos;
    Context context;
    TextView tittle;
    AdView adView;
    /**
     * Index into productTittleList of the last odd-position tap; onAdClosed reads it, so it must
     * be set before the interstitial is shown.
     */
    private int clickedItemPosition = 0;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        dataBaseClass = new DataBaseClass(SubActivity.this);
        toolbar_image = findViewById(R.id.toolbar_image);
        shareimg = findViewById(R.id.shareimg);
        img_menu = findViewById(R.id.img_menu);
        img_favourite = findViewById(R.id.img_favourite);
        count = findViewById(R.id.count);
        toolbar_image.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow));
        recyclerView = findViewById(R.id.recyclerview);
        tittle = findViewById(R.id.tittle);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Must be assigned before networkAvailabe, setTypeFaceOnText and
        // setAdapterOnTheRecyclerView run below, because all three use context.
        context = this;

        shareimg.setVisibility(View.GONE);

        toolbar_image.setOnClickListener(this);
        position = getIntent().getStringExtra("position");
        titt = getIntent().getStringExtra("tittle");

        tittle.setText(Html.fromHtml("<b>" + titt + "</b>"));
        // The extra arrives as a string; a missing or non-numeric value makes parseInt throw
        // NumberFormatException and the activity fails to start.
        pos = Integer.parseInt(position);

        Log.e("pos", "" + pos);
        // This list instance goes to the adapter and is also indexed by startActivityClass, so
        // adapter positions map directly to list indices.
        productTittleList = dataBaseClass.getTittleProduct(pos);
        Log.e("productTittleListsize", "" + productTittleList.size());
        networkAvailabe();
        setTypeFaceOnText();
        setAdapterOnTheRecyclerView();
        hideVisiblityofImages();

        //initialise for admob to show Interstitial ads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {

                                          }

                                          @Override
                                          public void onAdFailedToLoad(int errorCode) {

                                          }

                                          @Override
                                          public void onAdOpened() {

                                          }

                                          @Override
                                          public void onAdLeftApplication() {

                                          }

                                          @Override
                                          public void onAdClosed() {
                                              // An interstitial is shown only once per load, so
                                              // the pending item is opened first and then a fresh
                                              // ad is requested for the next odd-position tap.
                                              startActivityClass(clickedItemPosition);
                                              mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                          }
                                      }
        );
    }

    /**
     * Chooses the next screen by the item's category type: 3 opens QuestionsActivity, 1 opens
     * another SubActivity and 2 opens PagerTextResultActivity; any other value opens nothing. The
     * item's id goes into "position" as a string, the same form this activity reads, so type 1
     * nests: an item with id 12 starts a SubActivity that lists getTittleProduct(12).
     */
    public void startActivityClass(int postion) {
        if (productTittleList.get(postion).getCategorytypeid() == 3) {
            Intent i = new Intent(context, QuestionsActivity.class);
            i.putExtra("position", productTittleList.get(postion).getId() + "");
            i.putExtra("tittle", productTittleList.get(postion).getTittle() + "");
            // Types 3 and 2 carry the "subActivity" action, while the type 1 branch sets none.
            i.setAction("subActivity");
            context.startActivity(i);
        } else if (productTittleList.get(postion).getCategorytypeid() == 1) {
            Intent i = new Intent(context, SubActivity.class);
            i.putExtra("position", productTittleList.get(postion).getId() + "");
            i.putExtra("tittle", productTittleList.get(postion).getTittle() + "");
            startActivity(i);
        } else if (productTittleList.get(postion).getCategorytypeid() == 2) {
            Intent i = new Intent(context, PagerTextResultActivity.class);
            i.putExtra("position", productTittleList.get(postion).getId() + "");
            i.putExtra("tittle", productTittleList.get(postion).getTittle() + "");
            i.setAction("subActivity");

            startActivity(i);

        }
    }

    /**
     * Leaves only the back arrow visible in the shared toolbar layout.
     */
    private void hideVisiblityofImages() {
        count.setVisibility(View.GONE);
        shareimg.setVisibility(View.GONE);
        shareimg.setVisibility(View.GONE);
        img_menu.setVisibility(View.GONE);
        img_favourite.setVisibility(View.GONE);
        toolbar_image.setVisibility(View.VISIBLE);

    }

    private void setAdapterOnTheRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SubListAdapter subListAdapter = new SubListAdapter(context, productTittleList);
        recyclerView.setAdapter(subListAdapter);

        subListAdapter.setOnitemClickListener(new SubListAdapter.OnitemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // Even positions (0, 2, 4 …) open directly, using the same type-to-screen mapping
                // as startActivityClass; odd positions (1, 3 …) go through the ad path below.
                if (pos % 2 == 0) {
                    if (productTittleList.get(pos).getCategorytypeid() == 3) {
                        Intent i = new Intent(context, QuestionsActivity.class);
                        i.putExtra("position", productTittleList.get(pos).getId() + "");
                        i.putExtra("tittle", productTittleList.get(pos).getTittle() + "");
                        i.setAction("subActivity");
                        context.startActivity(i);
                    } else if (productTittleList.get(pos).getCategorytypeid() == 1) {
                        Intent i = new Intent(context, SubActivity.class);
                        i.putExtra("position", productTittleList.get(pos).getId() + "");
                        i.putExtra("tittle", productTittleList.get(pos).getTittle() + "");
                        startActivity(i);
                    } else if (productTittleList.get(pos).getCategorytypeid() == 2) {
                        Intent i = new Intent(context, PagerTextResultActivity.class);
                        i.putExtra("position", productTittleList.get(pos).getId() + "");
                        i.putExtra("tittle", productTittleList.get(pos).getTittle() + "");
                        i.setAction("subActivity");

                        startActivity(i);

                    }
                } else {
                    // remembered so the item opens after the interstitial closes
                    clickedItemPosition = pos;
                    // When offline no ad can show, so the item opens directly and the tap is not
                    // lost.
                    if (NetworkUtils.isConnectivityOk(context))
                        showAddOnText(pos);
                    else
                        startActivityClass(clickedItemPosition);
                }
            }
        });
    }

    /**
     * If the interstitial is ready it is shown, and the item opens later from onAdClosed using
     * clickedItemPosition. Otherwise pos opens at once; from the click listener this equals
     * clickedItemPosition.
     */
    public void showAddOnText(int pos) {
        if (mInterstitialAd.isLoaded() && mInterstitialAd != null) {
            mInterstitialAd.show();
        } else {
            startActivityClass(pos);
        }
    }


    private void setTypeFaceOnText() {
        // Fonts are loaded from the app's assets folder by relative path.
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        tittle.setTypeface(typeMedium);
    }

    /**
     * Hides the banner when isConnectivityOk reports no usable connection; onResume calls it again
     * so returning to the screen reflects the current state.
     */
    private void networkAvailabe() {
        if (NetworkUtils.isConnectivityOk(context))
            adView.setVisibility(View.VISIBLE);
        else
            adView.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        networkAvailabe();

    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view registered with this listener.
        int id = view.getId();
        if (id == R.id.toolbar_image) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

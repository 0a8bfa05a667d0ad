/*
 * Shows the bookmarked text results as a vertical list and reduces the toolbar to a back arrow.
 * The list comes from the database's getFavTextResultList(1) result and is shown by a
 * FavSubListAdapter. A bottom banner ad is shown only while NetworkUtils reports connectivity.
 * onCreate wires the views, loads the banner, fixes its visibility, installs the layout manager
 * and then the adapter. onResume repeats the connectivity check, so the banner appears or
 * disappears after the user returns. The list is read only in onCreate, so the screen does not
 * pick up later bookmark changes while it stays alive.
 */
package com.torvitro.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.ProductTextResultId;
import com.torvitro.ModelClases.ProductTittle;
import com.torvitro.ModelClases.TextResult;
import com.torvitro.adapter.FavSubListAdapter;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteNotesListActivity extends AppCompatActivity {
    Context context;

    RecyclerView recyclerView;
    ImageView shareimg;
    ImageView toolbar_image;
    ImageView img_menu;
    ImageView img_favourite;

    TextView tittle;
    TextView count;
    AdView adView;

    DataBaseClass dataBaseClass;

    List<TextResult> textResultList = new ArrayList<>();
    List<ProductTextResultId> textResultIdLists = new ArrayList<>();
    List<ProductTittle> productTittleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_notes_list);
        context = this;


        dataBaseClass = new DataBaseClass(this);

        // initialilizing the view

        count = findViewById(R.id.count);
        shareimg = findViewById(R.id.shareimg);
        img_menu = findViewById(R.id.img_menu);
        img_favourite = findViewById(R.id.img_favourite);
        count = findViewById(R.id.count);
        toolbar_image = findViewById(R.id.toolbar_image);
        // The left arrow replaces the toolbar image here, and the click listener set below turns
        // this image into a back button.
        toolbar_image.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow));
        recyclerView = findViewById(R.id.recyclerview);
        tittle = findViewById(R.id.tittle);
        // loadBottomAd assigns adView, and networkAvailabe dereferences it, so these two calls
        // must stay in this order.
        loadBottomAd();
        networkAvailabe();
        // The layout manager is installed before getDataFromList attaches the adapter, so the
        // first layout pass already has one.
        setAdapterOnRecyclerView();
        getDataFromList();
        toolbar_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        visiblityGoneHide();
    }

    /**
     * Only the back arrow stays visible; the share, favourite, menu and counter views from the
     * shared toolbar layout are removed with GONE, so they also take no space.
     */
    private void visiblityGoneHide() {
        toolbar_image.setVisibility(View.VISIBLE);
        img_favourite.setVisibility(View.GONE);
        shareimg.setVisibility(View.GONE);
        img_menu.setVisibility(View.GONE);
        count.setVisibility(View.GONE);
    }

    private void getDataFromList() {

        // This passes the same argument (1) that MainActivity's notes menu entry uses to decide
        // whether to open this screen, so both work from the same query.
        textResultIdLists = dataBaseClass.getFavTextResultList(1);
        FavSubListAdapter favSubListAdapter = new FavSubListAdapter(context, textResultIdLists);
        recyclerView.setAdapter(favSubListAdapter);

    }


    private void setAdapterOnRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * The ad request is made whatever the connectivity state; networkAvailabe only decides whether
     * the banner view is visible.
     */
    private void loadBottomAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void networkAvailabe() {
        if (NetworkUtils.isConnectivityOk(context)) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Connectivity may change while this screen is in the background, so the banner visibility is
     * checked again on every resume.
     */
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
}

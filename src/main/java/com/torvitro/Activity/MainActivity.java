/*
 * Home screen listing the top-level titles from a local SQLite database. On the first run the
 * database file is copied from the products.db asset. The titles come from getTittleProduct(0) and
 * are shown in a HomepagelistAdapter. A tap routes by category type: type 1 opens SubActivity, and
 * type 2 opens PagerTextResultActivity with action "subActivity". Both receive the item's id and
 * title as string extras. Odd positions, when online, go through an interstitial ad, and its close
 * callback opens the item saved in clickedItemPosition, so that field carries the tap from the
 * list listener to the ad listener. The toolbar offers sharing and a popup menu with store links
 * and the bookmarked notes or questions. Back asks for confirmation before closing the task.
 */
package com.torvitro.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.torvitro.Classes.NetworkUtils;
import com.torvitro.DataBase.DataBaseClass;
import com.torvitro.ModelClases.ProductTextResultId;
import com.torvitro.ModelClases.ProductTittle;
import com.torvitro.adapter.HomepagelistAdapter;
import com.uddtamilweightloss.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    AdView adView;
    Context context;
    RecyclerView recyclerView;
    TextView tittle;
    ImageView shareimg;
    ImageView img_favourite;
    TextView count;
    ImageView img_menu;

    DataBaseClass dataBaseClass;

    List<ProductTittle> productTittleList;
    Typeface typeMedium;
    Typeface typeLight;
    Typeface typeBold;

    private InterstitialAd mInterstitialAd;
    private int clickedItemPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The Mobile Ads SDK is initialised before any banner or interstitial request is built in
        // this method.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        recyclerView = findViewById(R.id.recyclerview);
        tittle = findViewById(R.id.tittle);
        adView = findViewById(R.id.adView);
        shareimg = findViewById(R.id.shareimg);
        img_favourite = findViewById(R.id.img_favourite);
        count = findViewById(R.id.count);
        img_menu = findViewById(R.id.img_menu);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // context is assigned here, before setTypeFaceOnText and networkAvailabe, which both read
        // it; moving those calls above this line would make them dereference null.
        context = this;

        // setting the font family to the text
        setTypeFaceOnText();

        networkAvailabe();

        // The titles must be loaded before setAdapterOnTheRecyclerView, because that method passes
        // productTittleList straight to the adapter.
        getDataFromDataBase();

        setAdapterOnTheRecyclerView();

        //share click event
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the store listing address built from getPackageName(), so it
                // always names the installed package.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });
        setVisblityGONE();
        // on click event for the image button
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });


        //interstial ad
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested as early as onCreate, so it has time to finish loading
        // before the first odd-position tap checks isLoaded.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            // open the clicked item once the ad is dismissed, then preload the next ad
            public void onAdClosed() {
                startActivityClass(clickedItemPosition);
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }

            public void onAdLoaded() {
            }
        });
    }

    /**
     * This is called from the offline branch, from showAddOnText when no ad is ready, and from
     * onAdClosed. Every route into a detail screen therefore shares the same category rules. Types
     * other than 1 or 2 start nothing. The id is sent as a string through "" + concatenation, and
     * PagerTextResultActivity turns it back into a number with Integer.parseInt.
     */
    public void startActivityClass(int clickedItemPosition) {
        if (productTittleList.get(clickedItemPosition).getCategorytypeid() == 1) {
            Intent intent = new Intent(context, SubActivity.class);
            intent.putExtra("position", "" + productTittleList.get(clickedItemPosition).getId());
            intent.putExtra("tittle", "" + productTittleList.get(clickedItemPosition).getTittle());
            startActivity(intent);

        } else if (productTittleList.get(clickedItemPosition).getCategorytypeid() == 2) {

            Intent intent = new Intent(context, PagerTextResultActivity.class);
            intent.putExtra("position", "" + productTittleList.get(clickedItemPosition).getId());
            intent.putExtra("tittle", "" + productTittleList.get(clickedItemPosition).getTittle());
            intent.setAction("subActivity");
            startActivity(intent);

        }
    }

    /**
     * The reflection block looks for a private field named "mPopup" and calls
     * setForceShowIcon(true) on the object it holds, and it stops at the first match. Any failure,
     * such as a missing field or method, is caught and printed. The menu is still inflated and
     * shown, just without the forced icons.
     */
    private void showPopup(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);

        // force the popup menu to show its icons via reflection
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // Class.forName on the object's own runtime class name yields that same class,
                    // so getMethod searches the helper's actual type.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.pop_menu_audit, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }


    /**
     * The favourite button and counter have no role on the home screen, so they are removed from
     * the toolbar layout.
     */
    private void setVisblityGONE() {
        img_favourite.setVisibility(View.GONE);
        count.setVisibility(View.GONE);
    }


    /* copies the database from the assets if it does not exist yet, then loads the titles */
    private void getDataFromDataBase() {

        dataBaseClass = new DataBaseClass(this);
        // Existence is tested on the file at getDatabasePath(DBNAME), so the asset is copied only
        // when that file is absent; an existing file is never replaced from the asset.
        boolean dbExist = getApplicationContext().getDatabasePath(DataBaseClass.DBNAME).exists();
        if (!dbExist) {
            dataBaseClass.getReadableDatabase();
            dbExist = copyData(context);

            // If the copy fails, the method returns before the query, so productTittleList stays
            // null when the adapter is created.
            if (!dbExist) {
                return;
            }
        }

        productTittleList = dataBaseClass.getTittleProduct(0);
        // The list size is logged after a successful load, which shows how many top-level rows the
        // query returned.
        Log.e("Datalist", "" + productTittleList.size());
    }

    /* copy the data from the asset folder */
    private boolean copyData(Context context) {
        // try-with-resources closes both streams, even when a read or write throws. The loop
        // writes exactly the count each read returns and stops once read reports end of stream.
        // For example, a 2500-byte asset may arrive as 1024, 1024 and 452 bytes, each written with
        // its own length.
        try (InputStream inputStream = context.getAssets().open("products.db");
             OutputStream outputStream = new FileOutputStream(DataBaseClass.DBLOCATION)) {
            byte[] buff = new byte[1024];
            int lenght = 0;
            while ((lenght = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, lenght);
            }
            outputStream.flush();
            Log.d("MainActivity", "DB Copied");
            return true;
        } catch (IOException e) {
            // Any IOException is turned into a false result, which getDataFromDataBase uses to
            // skip the query.
            e.printStackTrace();
        }
        return false;
    }

    private void setTypeFaceOnText() {

        // All three faces are created from the font assets, but only the medium face is applied on
        // this screen, to the title.
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

        tittle.setTypeface(typeMedium);
    }

    private void setAdapterOnTheRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        HomepagelistAdapter homepagelistAdapter = new HomepagelistAdapter(context, productTittleList);
        recyclerView.setAdapter(homepagelistAdapter);
        homepagelistAdapter.setOnitemClickListener(new HomepagelistAdapter.OnitemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position is stored before branching, because the interstitial's onAdClosed
                // callback reads this field later to open the same item. For example, a tap on
                // position 3 while online with an ad loaded shows the ad, and closing it calls
                // startActivityClass(3).
                clickedItemPosition = position;
                // even positions open directly, odd positions try to show an interstitial first
                if (position % 2 == 0) {
                    if (productTittleList.get(position).getCategorytypeid() == 1) {
                        Intent intent = new Intent(context, SubActivity.class);
                        intent.putExtra("position", "" + productTittleList.get(position).getId());
                        intent.putExtra("tittle", "" + productTittleList.get(position).getTittle());
                        startActivity(intent);

                    } else if (productTittleList.get(position).getCategorytypeid() == 2) {

                        Intent intent = new Intent(context, PagerTextResultActivity.class);
                        intent.putExtra("position", "" + productTittleList.get(position).getId());
                        intent.putExtra("tittle", "" + productTittleList.get(position).getTittle());
                        intent.setAction("subActivity");
                        startActivity(intent);

                    }
                } else {
                    // Offline, the odd-position tap skips the ad path entirely and opens the item
                    // at once.
                    if (NetworkUtils.isConnectivityOk(context)) {
                        showAddOnText(position);
                    } else {
                        startActivityClass(clickedItemPosition);
                    }

                }

            }
        });

    }

    /**
     * If the interstitial has not finished loading, the item opens immediately, so a tap never
     * waits on an ad. When the ad is shown, the navigation happens later in onAdClosed.
     */
    public void showAddOnText(int position) {
        if (mInterstitialAd.isLoaded()) {
            if (mInterstitialAd != null){
                mInterstitialAd.show();
            }
        } else {
            startActivityClass(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkAvailabe();
    }

    public void networkAvailabe() {
        if (NetworkUtils.isConnectivityOk(context)) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * super is not called, so back only opens the dialog. Ok calls finishAffinity, which finishes
     * this activity and the activities below it in the same task; Cancel just dismisses the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Are You Sure?").setMessage("Exit from application");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishAffinity();
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.moreApps:
                try {
                    // The store app's market URI is tried first. When no app can handle it,
                    // ActivityNotFoundException falls back to the web address of the same page.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id="
                                    + "Sample Studio")));
                }
                break;
            case R.id.txtrateus:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                break;
            case R.id.txtNotes:
                // The bookmark query runs before the navigation, so the favourites screen opens
                // only when the result is non-empty; otherwise a toast explains why nothing
                // opened.
                List<ProductTextResultId> productTextResultIds = dataBaseClass.getFavTextResultList(1);
                if (productTextResultIds.size() == 0) {
                    Toast.makeText(context, "Notes are not bookmarked", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, FavouriteNotesListActivity.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.txtQuestions:
                // Question bookmarks get the same empty check, and QuestionsActivity is started
                // with action "home" to mark where it was launched from.
                if (dataBaseClass.getQuestionsFav().size() == 0) {
                    Toast.makeText(context, "there is no questions in the bookmarked", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, QuestionsActivity.class);
                    intent.setAction("home");
                    context.startActivity(intent);
                }

                break;
        }
        return false;
    }
}

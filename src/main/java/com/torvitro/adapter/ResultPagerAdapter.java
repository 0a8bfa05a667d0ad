/*
 * A RecyclerView adapter, despite its name, that shows TextResult items in text_adapter_layout
 * rows. Each bind fills an optional bold heading and medium-weight content from HTML, then looks
 * up the item's image name among the app's drawable resources. Holders set fonts and black text
 * once when they are created. Binding changes only the texts, the heading's visibility and the
 * image.
 */
package com.torvitro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvitro.ModelClases.TextResult;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class ResultPagerAdapter extends RecyclerView.Adapter<ResultPagerAdapter.TextResultHolder> {

    private Context mContext;
    List<TextResult> textResultList;
    private View mView;
    Typeface typeMedium, typeLight, typeBold;


    public ResultPagerAdapter(Context mContext, List<TextResult> textResultList) {
        this.mContext = mContext;
        this.textResultList = textResultList;

        typeMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");

    }

    @Override
    public TextResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mView keeps only the most recently inflated row; each new holder overwrites it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.text_adapter_layout, parent, false);
        return new TextResultHolder(mView, textResultList);
    }

    @Override
    public void onBindViewHolder(TextResultHolder holder, int position) {
        // With null or empty content neither text view is touched, so a recycled row keeps the
        // heading and content of the item it showed before.
        if (textResultList.get(position).getContent() != null && !textResultList.get(position).getContent().equalsIgnoreCase("")) {
            // The heading is shown only when present; a null or empty header sets tv_headeing to
            // GONE, which frees its space so the content fills the row.
            if (!TextUtils.isEmpty(textResultList.get(position).getHeader())) {
                holder.tv_headeing.setVisibility(View.VISIBLE);
                holder.tv_headeing.setText(Html.fromHtml(textResultList.get(position).getHeader()));
                holder.tv_content.setText(Html.fromHtml(textResultList.get(position).getContent()));
            } else {
                holder.tv_headeing.setVisibility(View.GONE);
                holder.tv_content.setText(Html.fromHtml(textResultList.get(position).getContent()));
            }
        }

        // A null or empty image name clears the image a recycled holder had.
        if (!TextUtils.isEmpty(textResultList.get(position).getImg())) {
            try {


                // resolve the image name to a drawable resource of this package
                String mDrawableName = "drawable/" + textResultList.get(position).getImg();
                // For an image named "apple" this looks up "drawable/apple" in this package. An
                // unknown name yields 0, and getDrawable then throws Resources.NotFoundException.
                // The catch logs it and the row keeps its previous image.
                int resID = mContext.getResources().getIdentifier(mDrawableName, null, mContext.getPackageName());
                Drawable drawable = mContext.getResources().getDrawable(resID);
                holder.img.setImageDrawable(drawable);
            } catch (Exception e) {
                Log.e("exception", "" + e);
            }


        } else {
            holder.img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return textResultList.size();
    }


    public class TextResultHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same list reference the adapter passed in; the empty ArrayList is replaced in
         * the constructor.
         */
        List<TextResult> textResultList = new ArrayList<>();
        View itemView;
        TextView tv_content, tv_headeing;
        ImageView img;

        public TextResultHolder(View itemView, List<TextResult> textResultList) {
            super(itemView);
            this.itemView = itemView;
            this.textResultList = textResultList;
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_headeing = itemView.findViewById(R.id.tv_headeing);
            img = itemView.findViewById(R.id.img);
            // Styling is applied once per holder and is not redone when the holder is rebound.
            tv_content.setTypeface(typeMedium);
            tv_headeing.setTypeface(typeBold);
            tv_content.setTextColor(Color.BLACK);
            tv_headeing.setTextColor(Color.BLACK);


        }


    }
}

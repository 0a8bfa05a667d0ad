/*
 * Shows a list of ProductTextResultId items in list_heading_adapter rows, each with the full title
 * and a three-character badge cut from it. Tapping a row opens PagerTextResultActivity with the
 * item's id, title and category id as string extras and the action set to home. The adapter keeps
 * a reference to the list it was given, so changes to that list appear only after the adapter is
 * notified.
 */
package com.torvitro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvitro.Activity.PagerTextResultActivity;
import com.torvitro.ModelClases.ProductTextResultId;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class FavSubListAdapter extends RecyclerView.Adapter<FavSubListAdapter.MyListViewHolder> {
    Context context;
    List<ProductTextResultId> sublist;// favroit lilist
    Typeface typeMedium, typeLight, typeBold;

    public FavSubListAdapter(Context context, List<ProductTextResultId> sublist) {
        this.context = context;
        this.sublist = sublist;
        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");


    }

    @Override
    public MyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_heading_adapter, parent, false);
        return new MyListViewHolder(v, sublist);
    }

    @Override
    public void onBindViewHolder(MyListViewHolder holder, final int position) {
        holder.tv_heading.setText(sublist.get(position).getTittle());

        String words = sublist.get(position).getTittle();
        // Needs a title of at least three characters, otherwise substring throws; for "Weight
        // loss" the badge is "Wei".
        String s = words.substring(0, 3);
        holder.tv_item.setText(s);

        // The listener is replaced on every bind and captures this bind's position, so a recycled
        // row opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PagerTextResultActivity.class);
                // The integers are turned into strings with "" +, so the receiving activity must
                // read these extras as strings.
                i.putExtra("position", "" + sublist.get(position).getId());
                i.putExtra("tittle", "" + sublist.get(position).getTittle());
                i.putExtra("id", "" + sublist.get(position).getCategeory_id());
                i.setAction("home");
                context.startActivity(i);

            }
        });


    }

    @Override
    public int getItemCount() {
        return sublist.size();
    }

    public class MyListViewHolder extends RecyclerView.ViewHolder {


        TextView tv_heading, tv_item;
        View itemView;
        private List<ProductTextResultId> sublist = new ArrayList<>();

        public MyListViewHolder(View itemView, List<ProductTextResultId> sublist) {
            super(itemView);
            this.itemView = itemView;
            this.sublist = sublist;


            tv_heading = itemView.findViewById(R.id.heading);
            tv_item = itemView.findViewById(R.id.tv_item);

            // The holder is a non-static inner class, which lets it use the typeBold that the
            // adapter loaded in its constructor.
            tv_heading.setTypeface(typeBold);
            tv_item.setTypeface(typeBold);
        }


    }


}

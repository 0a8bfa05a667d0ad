/*
 * Lists ProductTittle items in list_heading_adapter rows, each with its full title and the title's
 * first character as a badge. The adapter does not act on taps itself. Each holder passes the
 * tapped view and its current layout position to the OnitemClickListener registered through
 * setOnitemClickListener. That listener must be set before the first tap, because the click
 * handler calls it directly.
 */
package com.torvitro.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvitro.ModelClases.ProductTittle;
import com.uddtamilweightloss.R;

import java.util.ArrayList;
import java.util.List;

public class HomepagelistAdapter extends RecyclerView.Adapter<HomepagelistAdapter.MyListViewHolder> {
    List<ProductTittle> list;
    Context context;
    Typeface typeMedium, typeLight, typeBold;

    OnitemClickListener onitemClickListener;

    public HomepagelistAdapter(Context context, List<ProductTittle> list) {
        this.context = context;
        this.list = list;

        typeMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        typeLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        typeBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");


    }

    @Override
    public MyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_heading_adapter, parent, false);
        return new MyListViewHolder(v, list);
    }

    @Override
    public void onBindViewHolder(MyListViewHolder holder, final int position) {
        holder.tv_heading.setText(list.get(position).getTittle());
        String words = list.get(position).getTittle();
        // Requires a non-empty title, since substring(0, 1) throws on ""; "Apple" gives the badge
        // "A".
        String s = words.substring(0, 1);
        holder.tv_item.setText(s);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyListViewHolder extends RecyclerView.ViewHolder {


        TextView tv_heading, tv_item;
        View itemView;
        private List<ProductTittle> list = new ArrayList<>();


        public MyListViewHolder(View itemView, List<ProductTittle> list) {
            super(itemView);
            this.itemView = itemView;
            this.list = list;


            tv_heading = itemView.findViewById(R.id.heading);
            tv_item = itemView.findViewById(R.id.tv_item);

            tv_heading.setTypeface(typeBold);
            tv_item.setTypeface(typeBold);
            // Set once per holder rather than on each bind. getLayoutPosition is read at click
            // time, so a recycled holder reports the row it shows now, not the row it was created
            // for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemClickListener.onClick(v, getLayoutPosition());

                }
            });
        }


    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Callback for row taps; position is the position of the tapped row as the layout currently
     * sees it.
     */
    public interface OnitemClickListener {
        public void onClick(View view, int position);
    }


}

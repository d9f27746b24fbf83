/*
 * Adapts the shared Trending_Apps list to rows of the start screen's grid. Each bound row shows
 * the app name and a Glide-loaded icon whose address is callforwardAppUtils.halfUrl followed by
 * the icon path, and a tap on the row passes that app's id to callforwardAppUtils.rateApp. The
 * list is replaced only through setData, which also refreshes the grid.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.howtocallforward.R;

import java.util.ArrayList;

public class callforwardSplashTrending extends RecyclerView.Adapter<callforwardSplashTrending.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    protected int size;
    private static final String TAG = "callforwardTrendingAdapter";
    /**
     * Starts as an empty list so the grid shows zero rows before setData runs.
     */
    private ArrayList<Trending_Apps> data = new ArrayList<>();

    public callforwardSplashTrending(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    /**
     * Keeps the caller's list itself rather than a copy; a null list is accepted and counts as
     * zero rows.
     */
    public void setData(ArrayList<Trending_Apps> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.splash_trending_grid_row, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppLogo;
        TextView txtAppTitle, txtadhint;
        RelativeLayout main;
        LinearLayout rowbg;

        ViewHolder(View itemView) {
            super(itemView);
            imgAppLogo = itemView.findViewById(R.id.imgAppLogo);
            txtAppTitle = itemView.findViewById(R.id.txtAppTitle);
            main = itemView.findViewById(R.id.main);
            rowbg = itemView.findViewById(R.id.rowbg);
            txtadhint = itemView.findViewById(R.id.txtadhint);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            holder.txtAppTitle.setText("" + data.get(position).getApp_name());
            holder.txtAppTitle.setSelected(true);
            Glide.with(activity).load(callforwardAppUtils.halfUrl + data.get(position).getApp_icon()).centerCrop().into(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, and the list is read only when the
                // tap happens.
                callforwardAppUtils.rateApp(activity, data.get(position).getApp_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

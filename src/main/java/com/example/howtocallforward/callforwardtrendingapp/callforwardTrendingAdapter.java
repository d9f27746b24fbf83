/*
 * Adapts the shared Trending_Apps list to the trending screen's grid, using the
 * photo_trending_grid_row layout. Binding sets the app name, loads the icon with Glide from
 * callforwardAppUtils.halfUrl plus the icon path, and plays R.anim.blink_animation on the icon.
 * Tapping a row passes that app's id to callforwardAppUtils.rateApp. setData swaps in a new list
 * and refreshes the grid.
 */
package com.example.howtocallforward.callforwardtrendingapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.howtocallforward.R;

import java.util.ArrayList;

public class callforwardTrendingAdapter extends RecyclerView.Adapter<callforwardTrendingAdapter.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    protected int size;
    private static final String TAG = "callforwardTrendingAdapter";
    private ArrayList<Trending_Apps> data = new ArrayList<>();

    public callforwardTrendingAdapter(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;

    }

    /**
     * Stores the per-column width in pixels that the activity computes.
     */
    public void setLayoutParams(int size) {
        this.size = size;
    }

    public void setData(ArrayList<Trending_Apps> list) {
        // The caller's list is kept as is, not copied; null is allowed and getItemCount then
        // reports 0.
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_trending_grid_row, viewGroup, false));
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
            // Runs after Glide is handed the load, so a throw earlier in the try skips the
            // animation; it starts again each time a row is bound, including recycled rows during
            // scrolling.
            setFadeAnimation(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at tap time using the position captured at bind time.
                callforwardAppUtils.rateApp(activity, data.get(position).getApp_id());
            }
        });
    }

    private void setFadeAnimation(View view) {

        // The animation is loaded from resources again on every call rather than kept.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink_animation);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

package com.lorrilio.ramadannameahla.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.ramadannameahla.MainActivity;
import com.lorrilio.ramadannameahla.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Shows a fixed set of drawable images; tapping one opens MainActivity for that image, then
 * shows the interstitial over it if it has finished loading.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity that shows the list; MainActivity is started from it.
     */
    public Activity activity;
    private InterstitialAd interstitial;

    int images[] = {
            R.drawable.rmdn1,
            R.drawable.rmdn2,
            R.drawable.rmdn3,
            R.drawable.rmdn4,
            R.drawable.rmdn5,
            R.drawable.rmdn6,
            R.drawable.rmdn7,
            R.drawable.rmdn8,
            R.drawable.rmdn9,
            R.drawable.rmdn10,
            R.drawable.rmdn11,
            R.drawable.rmdn12,
            R.drawable.rmdn13,
            R.drawable.rmdn14,
            R.drawable.rmdn15,
            R.drawable.rmdn16,
            R.drawable.rmdn17,
            R.drawable.rmdn18,
            R.drawable.rmdn19,
            R.drawable.rmdn20,
            R.drawable.rmdn21,
            R.drawable.rmdn22,
            R.drawable.rmdn23,
            R.drawable.rmdn24,
            R.drawable.rmdn25,
            R.drawable.rmdn26,
            R.drawable.rmdn27,
            R.drawable.rmdn28,
            R.drawable.rmdn29,
            R.drawable.rmdn30,
            R.drawable.rmdn31,
            R.drawable.rmdn32,
            R.drawable.rmdn33,
    };

    /**
     * The interstitial is requested once per adapter; nothing here requests another after it is
     * shown.
     */
    public CategoryAdapter(Activity activity) {
        this.activity = activity;
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        // The row count follows the images array, so 33 rows.
        return images.length;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        CategoryViewHolder viewHolderCat = (CategoryViewHolder) viewHolder;
        // pos indexes images directly, so it must stay within 0 to 32.
        viewHolderCat.meal_img.setImageResource(this.images[pos]);
        viewHolderCat.meal_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity,MainActivity.class);
                // The extra carries the drawable resource id, not the row position.
                i.putExtra("image",images[pos]);
                activity.startActivity(i);
                activity.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                // Shown after the start, so the ad comes up over MainActivity and not behind it.
                displayInterstitial();
            }
        });

    }

    public void displayInterstitial() {
        // If the ad has not loaded yet, the tap goes straight to MainActivity with no ad.
        if (interstitial.isLoaded()) {
             interstitial.show();
            Log.e("Ads 1 Display " , "Ads 1 Display");
        }
        Log.e("Ads 2 Display " , "Ads 2 Display");
    }


    /**
     * Fisher-Yates shuffle, done in place. Each step swaps slot i with a random slot in 0..i, so
     * every order is equally likely. With a length of 3, i=2 draws from 0..2, then i=1 draws from
     * 0..1. An array of length 0 or 1 is left unchanged.
     */
    public void shuffleArray(int[] array) {
        Random rand = new Random();
        for (int i = array.length - 1; i > 0; i--) {  // iterate through array from end to start
            int index = rand.nextInt(i + 1);  // generate random index
            int temp = array[i];  // store element at index i (current element)
            array[i] = array[index];  // set element at index i equal to the element at random index
            array[index] = temp;  // set the element at the random index to the stored element
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView meal_img;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            // category_item must contain R.id.meal_img, or meal_img is null.
            meal_img = itemView.findViewById(R.id.meal_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            Toast.makeText(view.getContext(), "adapter" + getPosition(), Toast.LENGTH_SHORT).show();

        }
    }
}

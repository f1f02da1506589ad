/*
 * Builds the dashboard screen: it inflates the layout, starts loading a full-screen interstitial
 * and a banner, and fills a one-column list through CategoryAdapter. The banner's panel appears
 * once the banner loads and is hidden if loading fails. CategoryAdapter loads its own interstitial
 * for image taps, while this fragment's interstitial is shown only through displayInterstitial,
 * which does nothing until loading has finished.
 */
package com.lorrilio.ramadannameahla.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.ramadannameahla.R;
import com.lorrilio.ramadannameahla.adapter.CategoryAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class DashboardFragment extends Fragment {

    private RecyclerView recyclerview;
    private InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Built from getActivity(), so this must run while the fragment is attached; loading is
        // asynchronous and isLoaded stays false until it completes.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // Declared final so the ad listener below can change its visibility.
        final LinearLayout adsPanel = v.findViewById(R.id.adsPanel);
        AdView mAdView = v.findViewById(R.id.adView);

        AdRequest  adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                adsPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adsPanel.setVisibility(View.GONE);
            }

        });

        recyclerview =  v.findViewById(R.id.recyclerview);
        // A span count of 1 lays the grid out as one image per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerview.setLayoutManager(gridLayoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity());
        recyclerview.setAdapter(categoryAdapter);
        return v;
    }

    /**
     * If the ad has not loaded yet, this returns without showing anything or requesting another
     * ad.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

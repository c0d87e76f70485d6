/*
 * Inflates the fragment_fx_profit layout and returns it with no further setup, so everything shown
 * comes from that layout.
 */
package com.garnevio.mall.ui.fxtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseFragment;

public class FxProfitFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view unattached, leaving the fragment manager to add it to the
        // container.
        View view = inflater.inflate(R.layout.fragment_fx_profit,container,false);

        return view;
    }
}

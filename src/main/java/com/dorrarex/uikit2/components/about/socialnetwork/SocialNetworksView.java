/*
 * Shows social network entries in a RecyclerView that wraps its content and is centered in this
 * frame. The adapter is built once in the constructor and kept. The layout manager comes only from
 * setColumnCount, so that call is needed before the list can lay out any rows. Items and the click
 * listener both live on the adapter and are replaced through the setters below.
 */
package com.dorrarex.uikit2.components.about.socialnetwork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SocialNetworkClickListener;
import app.core.SocialNetworkClickWrapper;
import app.core.SocialNetworksAdapter;

import com.dorrarex.uikit2.widget.recyclerview.layoutmanager.TableLayoutManager;

import java.util.List;

public class SocialNetworksView extends FrameLayout {
    public final RecyclerView recyclerView;
    public final SocialNetworksAdapter adapter;

    public SocialNetworksView(@NonNull Context context, AttributeSet attributes) {
        super(context, attributes);

        recyclerView = new RecyclerView(context);
        // Nested scrolling and overscroll effects are turned off, so the list behaves as a fixed
        // block.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        adapter = new SocialNetworksAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setColumnCount(int columnCount) {
        if (columnCount == Integer.MAX_VALUE) {
            columnCount = Integer.MAX_VALUE;
        }

        // Each call builds a new TableLayoutManager and replaces the previous one.
        TableLayoutManager layoutManager = new TableLayoutManager(columnCount);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setSocialNetowrkClickListener(SocialNetworkClickListener listener) {
        if (listener != null) {
            this.adapter.clickListener = new SocialNetworkClickWrapper(this, listener, 23);
        } else {
            this.adapter.clickListener = null;
        }
    }

    public void setSocialNetworks(List<Object> networkEntities) {
        // Clears the items, then copies in the given entries, so an empty list empties the view;
        // notifyDataSetChanged rebinds every row.
        this.adapter.items.clear();
        this.adapter.items.addAll(networkEntities);
        this.adapter.notifyDataSetChanged();
    }
}

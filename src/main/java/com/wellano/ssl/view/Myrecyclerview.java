/*
 * A RecyclerView whose smooth scroll to a position ends with the target item aligned to the top
 * edge, rather than merely brought into view.
 */
package com.wellano.ssl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class Myrecyclerview extends RecyclerView {
    public Myrecyclerview(@NonNull Context context) {
        super(context);
    }

    public Myrecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Myrecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void smoothScrollToPosition(int position) {
        //目标项滚动到顶部对齐
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START makes the scroller stop with the item's start aligned to the
                // list's start, even when the item is already partly visible.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        // Throws NullPointerException if no layout manager has been set yet.
        Objects.requireNonNull(getLayoutManager()).startSmoothScroll(linearSmoothScroller);
    }
}

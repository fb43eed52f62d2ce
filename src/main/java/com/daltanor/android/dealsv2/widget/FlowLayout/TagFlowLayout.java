/*
 * Builds one chip per adapter item and keeps the set of selected positions. setAdapter registers a
 * rebuild with the adapter and runs it. Each rebuild drops the current chips and resets the
 * selection to the adapter's pre-checked positions, so taps made before a notifyDataChanged are
 * lost. Listeners may be set before or after the adapter, since a click reads them when it
 * happens.
 */
package com.daltanor.android.dealsv2.widget.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Chips from a TagAdapter. A tap toggles a chip's selection, tells the select listener the new
 * selection, and then the tag click listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // The adapter must be non-null, since it is dereferenced at once.
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers can't change the layout's selection through it.
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        // Starts from the adapter's positions: for example, setSelectedList(0, 2) marks the first
        // and third chips selected.
        mSelectedView.addAll(mTagAdapter.getPreCheckedList());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setSelected(mSelectedView.contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        // The boolean the listener returns is not read.
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void doSelect(View tagView, int position) {
        // A tap on a selected chip removes its position, and a tap on any other chip adds it;
        // nothing limits how many are selected.
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else {
            mSelectedView.add(position);
        }
        tagView.setSelected(mSelectedView.contains(position));
        if (mOnSelectListener != null) {
            // The listener gets a copy of the whole selection after the toggle.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}

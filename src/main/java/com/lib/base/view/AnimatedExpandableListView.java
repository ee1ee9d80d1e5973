/*
 * An expandable list that animates group expand and collapse through its adapter, which must be an
 * ExpandableAdapterBase. setAdapter stores the adapter and gives it a reference back to this view.
 * The animated expand and collapse methods check where the group's row sits on screen. When the
 * row is off screen, reaches the bottom edge, or is the last group on expand, they fall back to
 * plain expandGroup or collapseGroup. Otherwise they set animating, expanding and
 * firstChildPosition on the adapter's GroupInfo for that group.
 */
package com.lib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import expandable.ExpandableAdapterBase;
import widget.GroupInfo;

public class AnimatedExpandableListView extends ExpandableListView {
    public ExpandableAdapterBase animatedAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static access to the private getter, which always returns 300.
     */
    public static int animationDurationOf(AnimatedExpandableListView view) {
        return view.getAnimationDuration();
    }

    private int getAnimationDuration() {
        return 300;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (!(adapter instanceof ExpandableAdapterBase)) {
            throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
        }
        animatedAdapter = (ExpandableAdapterBase) adapter;

        // The back-reference lets the adapter reach this list view.
        animatedAdapter.listView = this;
    }

    public final void collapseGroupAnimated(final int groupPos) {
        // The flat position is turned into an index among the visible children. For example, a
        // group at flat position 12 with first visible position 10 is child 2.
        int position = getFlatListPosition(getPackedPositionForGroup(groupPos));

        if (position != INVALID_POSITION) {
            position -= getFirstVisiblePosition();

            // a group outside the visible children or reaching the bottom edge collapses without animation
            if (position < 0 || position >= getChildCount()) {
                collapseGroup(groupPos);
                return;
            }
            if (getChildAt(position).getBottom() >= getBottom()) {
                collapseGroup(groupPos);
                return;
            }
        }

        long first = getExpandableListPosition(getFirstVisiblePosition());
        int firstPos = getPackedPositionChild(first);
        int firstGroupPos = getPackedPositionGroup(first);

        // If the top visible row is a child of this group, the animation starts from that child's
        // index. Otherwise it starts from 0.
        if (firstPos == INVALID_POSITION || firstGroupPos != groupPos) {
            firstPos = 0;
        }
        GroupInfo info = animatedAdapter.getGroupInfo(groupPos);
        info.animating = true;
        info.firstChildPosition = firstPos;
        info.expanding = false;
        // On this path collapseGroup is not called. The adapter refresh is what redraws the group
        // with the collapse flags set.
        animatedAdapter.notifyDataSetChanged();

        isGroupExpanded(groupPos);
    }

    public final void expandGroupAnimated(int groupPos) {
        // the last group is expanded without animation
        if (groupPos == animatedAdapter.getGroupCount() - 1) {
            expandGroup(groupPos, true);

            return;
        }

        boolean isLastVisibleGroup = false;
        int position = getFlatListPosition(getPackedPositionForGroup(groupPos));

        if (position != INVALID_POSITION) {
            position -= getFirstVisiblePosition();

            if (position < getChildCount()) {
                if (getChildAt(position).getBottom() >= getBottom()) {
                    isLastVisibleGroup = true;
                }
            }
        }

        // A visible group whose row touches the bottom edge gets dummyHeight -1 and a plain
        // expand. Any other group is flagged to animate from child 0 before expandGroup.
        if (isLastVisibleGroup) {
            animatedAdapter.getGroupInfo(groupPos).dummyHeight = -1;
            expandGroup(groupPos);
        } else {
            GroupInfo info = animatedAdapter.getGroupInfo(groupPos);
            info.animating = true;
            info.firstChildPosition = 0;
            info.expanding = true;
            expandGroup(groupPos);
        }
    }
}

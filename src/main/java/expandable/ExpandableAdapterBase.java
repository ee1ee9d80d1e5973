/*
 * Base adapter for an animated expandable list: subclasses supply the real child rows and counts,
 * and this class swaps them for one placeholder row while a group's GroupInfo says it is
 * animating. getChildView measures the children into the placeholder and starts a height
 * animation; the animation writes the current height back into GroupInfo, and its end listener
 * calls finishAnimation, which clears the flag and, after a collapse, collapses the group in the
 * list. The GroupInfo of each group position is shared by all these steps.
 */
package expandable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.lib.base.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

import widget.GroupInfo;

/**
 * Adapter base of AnimatedExpandableListView. While a group is marked animating, its children are
 * drawn inside one dummy row whose height grows (expand) or shrinks (collapse); at the end the
 * group is really collapsed and the rows come back.
 */
public abstract class ExpandableAdapterBase extends BaseExpandableListAdapter {
    /**
     * Created lazily by getGroupInfo, keyed by group position; entries are never removed here.
     */
    public final SparseArray<GroupInfo> groupInfo = new SparseArray<>();
    /**
     * finishAnimation calls collapseGroup on it, so it must be set before a collapse animation
     * ends.
     */
    public AnimatedExpandableListView listView;

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract int getChildItemCount(int groupPosition);

    public final GroupInfo getGroupInfo(int groupPosition) {
        GroupInfo info = groupInfo.get(groupPosition);
        if (info == null) {
            info = new GroupInfo();
            groupInfo.put(groupPosition, info);
        }
        return info;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        GroupInfo info = getGroupInfo(groupPosition);
        // An animating group shows the rows above the first animated child plus the dummy row.
        return info.animating ? info.firstChildPosition + 1 : getChildItemCount(groupPosition);
    }

    @Override
    public final int getChildTypeCount() {
        // Type 0 is a real child row and type 1 the placeholder, so the list never recycles one
        // kind as the other.
        return 2;
    }

    @Override
    public final int getChildType(int groupPosition, int childPosition) {
        // During an animation every child of the group, the blank rows above included, is type 1.
        return getGroupInfo(groupPosition).animating ? 1 : 0;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupInfo info = getGroupInfo(groupPosition);
        if (!info.animating) {
            return getChildView(groupPosition, childPosition, convertView, parent);
        }
        // Reuses a recycled placeholder; a fresh one starts at zero height until the animation
        // sets it.
        DummyView dummyView = convertView instanceof DummyView ? (DummyView) convertView : new DummyView(parent.getContext());
        if (dummyView.getLayoutParams() == null) {
            dummyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        // Rows before firstChildPosition stay as zero-height placeholders, so only the last row
        // carries content.
        if (childPosition < info.firstChildPosition) {
            dummyView.getLayoutParams().height = 0;
            return dummyView;
        }
        ExpandableListView expandableListView = (ExpandableListView) parent;
        // Rebuilt on each call, so the placeholder draws the current children with the list's own
        // divider.
        dummyView.views.clear();
        dummyView.divider = expandableListView.getDivider();
        dummyView.dividerHeight = expandableListView.getDividerHeight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width fixed to the list and height unbounded, so each child reports its natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int count = getChildItemCount(groupPosition);
        for (int i = info.firstChildPosition; i < count; i++) {
            View child = getChildView(groupPosition, i, null, parent);
            child.measure(widthSpec, heightSpec);
            totalHeight += child.getMeasuredHeight();
            dummyView.views.add(child);
            // Rows below the visible list are not drawn; their height is estimated.
            if (totalHeight >= parent.getHeight()) {
                // Worked example: list height 500, firstChildPosition 0, 20 rows of 100 each; at i
                // = 4 the total reaches 500, and (20 - 4 - 1) * (500 / 5) = 1500 more gives 2000.
                totalHeight += (count - i - 1) * (totalHeight / (i + 1));
                break;
            }
        }
        // A new animation starts only when none runs yet or the direction flipped, so repeated
        // getView calls during layout don't restart it.
        if (dummyView.getAnimation() == null || dummyView.expanding != info.expanding) {
            dummyView.expanding = info.expanding;
            int from;
            int to;
            if (info.expanding) {
                from = 0;
                to = totalHeight;
            } else {
                // -1 means no height recorded; a collapse begun while an expand runs starts from
                // the height that expand reached, held in dummyHeight.
                if (info.dummyHeight == -1) {
                    info.dummyHeight = totalHeight;
                }
                from = info.dummyHeight;
                to = 0;
            }
            HeightAnimation animation = new HeightAnimation(dummyView, from, to, info);
            animation.setDuration(AnimatedExpandableListView.animationDurationOf(listView));
            animation.setAnimationListener(new EndListener(this, groupPosition, info, dummyView));
            dummyView.startAnimation(animation);
        }
        return dummyView;
    }

    /** Ends the animation of a group: a collapse really collapses it, and the rows come back. */
    public final void finishAnimation(int groupPosition, GroupInfo info, DummyView dummyView) {
        // Cleared first so the notifyDataSetChanged below brings back the real child count and
        // rows.
        info.animating = false;
        if (!info.expanding) {
            listView.collapseGroup(groupPosition);
            // Reset to -1 so the next collapse measures its start height afresh.
            info.dummyHeight = -1;
        }
        dummyView.setAnimation(null);
        notifyDataSetChanged();
    }

    /** One row standing for the animated children, drawing them one below the other. */
    public static final class DummyView extends View {
        public final List<View> views = new ArrayList<>();
        public Drawable divider;
        public int dividerHeight;
        public boolean expanding;

        public DummyView(Context context) {
            super(context);
        }

        @Override
        public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (View view : views) {
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            }
        }

        @Override
        public final void dispatchDraw(Canvas canvas) {
            // Save and restore undo the translates, leaving the canvas as the list handed it over.
            canvas.save();
            if (divider != null) {
                // One bounds rectangle at the top suffices because the canvas is shifted below
                // each child before the divider is drawn.
                divider.setBounds(0, 0, getWidth(), dividerHeight);
            }
            for (View view : views) {
                view.draw(canvas);
                canvas.translate(0, view.getMeasuredHeight());
                if (divider != null) {
                    divider.draw(canvas);
                    canvas.translate(0, dividerHeight);
                }
            }
            canvas.restore();
        }
    }

    /** Moves the dummy row's height from one value to another. */
    public static final class HeightAnimation extends Animation {
        public final View view;
        public final int from;
        public final int to;
        public final GroupInfo info;

        public HeightAnimation(View view, int from, int to, GroupInfo info) {
            this.view = view;
            this.from = from;
            this.to = to;
            this.info = info;
            view.getLayoutParams().height = from;
            view.requestLayout();
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            // At the end the exact target is used; e.g. from 0 to 300 at time 0.5 gives 150.
            int height = interpolatedTime < 1f ? from + (int) ((to - from) * interpolatedTime) : to;
            // Recorded so a collapse begun mid-animation can start from this height.
            info.dummyHeight = height;
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }

    public static final class EndListener implements Animation.AnimationListener {
        public final ExpandableAdapterBase adapter;
        public final int groupPosition;
        public final GroupInfo info;
        public final DummyView dummyView;

        public EndListener(ExpandableAdapterBase adapter, int groupPosition, GroupInfo info, DummyView dummyView) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
            this.info = info;
            this.dummyView = dummyView;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // Only the end matters; start and repeat need no action.
            adapter.finishAnimation(groupPosition, info, dummyView);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }
}

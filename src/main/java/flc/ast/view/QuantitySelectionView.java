/*
 * A horizontally scrolling row of tappable images for picking a count from 1 to total. Images up
 * to the chosen count show the selected drawable, and the rest show the default one. The
 * constructor reads total, both images, the spacing and the initial count from XML. refreshItems
 * then builds one image per slot inside a ConstraintLayout arranged by a Flow helper, and
 * setSelectQuantity repaints the images and scrolls. Each image's tag holds its zero-based index,
 * which onClick and setSelectQuantity use to find it.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滑动的数量选择
 */
public class QuantitySelectionView extends HorizontalScrollView implements View.OnClickListener {

    public int total;
    public int defaultResId;
    public int selectedResId;
    public OnQuantityListener listener;

    public Flow flow;
    public ConstraintLayout container;

    public QuantitySelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to at least this view's width when the images are
        // narrower than the screen.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);

        container = new ConstraintLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(container);

        flow = new Flow(context);
        flow.setId(View.generateViewId());
        flow.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(flow);

        // Without XML attributes nothing is read or built: total and both image ids stay 0 until
        // they are assigned, and setTotal must be called to create the images.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuantitySelectionView);

            // Defaults are 5 images and an initial count of 0. The spacing default of 3 is
            // returned as-is by getDimension, so it is 3 px, not 3 dp.
            total = typedArray.getInteger(R.styleable.QuantitySelectionView_total, 5);
            defaultResId = typedArray.getResourceId(R.styleable.QuantitySelectionView_defaultImg, -1);
            selectedResId = typedArray.getResourceId(R.styleable.QuantitySelectionView_selImg, -1);

            int defaultCheck = typedArray.getInteger(R.styleable.QuantitySelectionView_defaultCheck, 0);
            float itemSpacing = typedArray.getDimension(R.styleable.QuantitySelectionView_itemSpacing, 3);
            //注意: 在最后进行资源回收
            typedArray.recycle();

            //校验参数
            if (defaultResId == -1 || selectedResId == -1) {
                throw new IllegalArgumentException("defaultImg 或 selImg 不能为空");
            }

            // The gap is truncated to whole pixels.
            flow.setHorizontalGap((int) itemSpacing);
            refreshItems();
            setSelectQuantity(defaultCheck);
        }
    }

    public final void refreshItems() {
        // removeAllViews also drops the Flow, so it is added back first; the Flow must be in the
        // container to lay out the ids it references.
        container.removeAllViews();
        container.addView(flow);

        List<Integer> idArray = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(defaultResId);
            imageView.setId(View.generateViewId());
            // The tag is the zero-based index; onClick turns it into a count by adding 1.
            imageView.setTag(i);
            imageView.setOnClickListener(this);

            idArray.add(imageView.getId());
            container.addView(imageView);
        }
        //必须是int类型
        int[] constrainedViews = new int[idArray.size()];
        for (int i = 0; i < idArray.size(); i++) {
            constrainedViews[i] = idArray.get(i);
        }
        //设置Flow
        flow.setReferencedIds(constrainedViews);
    }

    /**
     * check is the number of images to mark selected, so 0 clears them all. A value above total is
     * logged and ignored, with nothing repainted.
     */
    public void setSelectQuantity(int check) {
        if (check > total) {
            Log.e("QuantitySelectionView", "选择数量不能大于总数");
            return;
        }
        // Resets every image first so that lowering the count clears images selected earlier.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof AppCompatImageView) {
                ((AppCompatImageView) child).setImageResource(defaultResId);
            }
        }
        for (int i = 0; i < check; i++) {
            // findViewWithTag compares with equals, so the boxed i matches the Integer tag set in
            // refreshItems.
            View child = findViewWithTag(i);
            if (child instanceof AppCompatImageView) {
                ((AppCompatImageView) child).setImageResource(selectedResId);
            }
        }
        // Scrolls to the image at index check, the first one not selected, and centres it.
        // Example: left 400, width 100 in a 600-wide view gives an offset of 100 and a scrollX of
        // 150, which puts the image centre 450 at 300. When check equals total, no image has that
        // tag and no scroll happens.
        View child = findViewWithTag(check);
        if (child != null) {
            int offSetX = child.getLeft() - getWidth() / 2;
            int scrollX = offSetX + child.getWidth() / 2;
            smoothScrollTo(scrollX, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the first image, tag 0, selects a count of 1. The listener is told before the
        // images are repainted.
        int tag = (int) v.getTag();
        int num = tag + 1;
        if (listener != null) {
            listener.onQuantitySelected(num);
        }
        setSelectQuantity(num);
    }

    public void setListening(OnQuantityListener listening) {
        this.listener = listening;
    }

    /**
     * Rebuilding shows every image in the default state; the previous count is not reapplied.
     */
    public void setTotal(int total) {
        if (total <= 0) {
            throw new IllegalArgumentException("总数必须大于零");
        }
        this.total = total;
        refreshItems();
    }

    public interface OnQuantityListener {
        /***
         * 数量选择
         *
         * @param quantity 选择的第几个
         */
        void onQuantitySelected(int quantity);
    }
}

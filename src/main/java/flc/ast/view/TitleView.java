/*
 * A title bar that inflates a layout holding a back text, a title text and two end texts inside a
 * root frame. It then applies text, compound-drawable, text-color and background attributes from
 * XML. The constructor looks up the five views once, and every setter and getter afterwards works
 * on those same references. Attributes are applied in the order texts, images, colors, and the
 * TypedArray is recycled only after all three.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import moguyun.shipin.android.R;

/**
 * 自定义标题
 */
public class TitleView extends FrameLayout {

    public FrameLayout root;
    public TextView backView;
    public TextView titleView;
    public TextView endView;
    public TextView end2View;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 设置 Tag
        setTag("TitleView");
        // 加载布局并添加到当前布局中
        inflate(getContext(), R.layout.title_view, this);

        root = findViewById(R.id.title_root);
        backView = findViewById(R.id.tv_title_back);
        titleView = findViewById(stark.common.basic.R.id.tv_title);
        endView = findViewById(R.id.tv_title_end1);
        end2View = findViewById(R.id.tv_title_end2);

        // The styleable array comes from the flc.ast resource class, while the attribute indices
        // used in the helpers come from the R imported at the top; both must refer to the same
        // declaration.
        TypedArray arg = getContext().obtainStyledAttributes(attrs, flc.ast.R.styleable.TitleView);
        // setImg must run before any image setters are called again, because each start setter
        // clears the other drawables.
        setText(arg);
        setImg(arg);
        setTextColor(arg);
        arg.recycle();
    }

    /***
     * 设置图片
     * @param arg 属性
     */
    private void setImg(TypedArray arg) {
        // A default of -1 marks an attribute as absent, since getResourceId returns the default
        // when nothing is set.
        int startImgSrcId = arg.getResourceId(R.styleable.TitleView_backImgStart, -1);
        int endImgSrcId = arg.getResourceId(R.styleable.TitleView_backImgEnd, -1);
        int titleStartImgSrcId = arg.getResourceId(R.styleable.TitleView_titleImgStart, -1);
        int titleEndImgSrcId = arg.getResourceId(R.styleable.TitleView_titleImgEnd, -1);

        int endTVStartImgSrcId = arg.getResourceId(R.styleable.TitleView_endImgStart, -1);
        int endTVEndImgSrcId = arg.getResourceId(R.styleable.TitleView_endImgEnd, -1);
        int end2ImgStartSrcId = arg.getResourceId(R.styleable.TitleView_end2ImgStart, -1);
        int end2ImgEndSrcId = arg.getResourceId(R.styleable.TitleView_end2ImgEnd, -1);

        int backGroundId = arg.getResourceId(R.styleable.TitleView_bgImg, -1);

        // Start images are applied before end images on purpose. Each start setter clears every
        // other drawable slot, while each end setter keeps the start drawable, so the reverse
        // order would erase the end image.
        if (startImgSrcId != -1) {
            setBackViewStart(startImgSrcId);
        }
        if (endImgSrcId != -1) {
            setBackViewEnd(endImgSrcId);
        }
        if (titleStartImgSrcId != -1) {
            setTitleViewStart(titleStartImgSrcId);
        }
        if (titleEndImgSrcId != -1) {
            setTitleViewEnd(titleEndImgSrcId);
        }
        if (endTVStartImgSrcId != -1) {
            setEndViewStart(endTVStartImgSrcId);
        }
        if (endTVEndImgSrcId != -1) {
            setEndViewEnd(endTVEndImgSrcId);
        }
        if (end2ImgStartSrcId != -1) {
            setEndView2Start(end2ImgStartSrcId);
        }
        if (end2ImgEndSrcId != -1) {
            setEndView2End(end2ImgEndSrcId);
        }
        // The background goes on the inflated root frame, not on this outer FrameLayout.
        if (backGroundId != -1) {
            root.setBackground(ContextCompat.getDrawable(getContext(), backGroundId));
        }
    }

    /***
     * 设置的文本
     * @param arg 属性
     */
    private void setText(TypedArray arg) {
        // Every text is applied even when its attribute is missing. getString then returns null,
        // which a TextView shows as empty, replacing any text set in the layout.
        String backText = arg.getString(R.styleable.TitleView_backText);
        String titleText = arg.getString(R.styleable.TitleView_titleText);
        String endText = arg.getString(R.styleable.TitleView_endText);
        String end2Text = arg.getString(R.styleable.TitleView_end2Text);
        setBackText(backText);
        setTitleText(titleText);
        setEndText(endText);
        setEnd2Text(end2Text);
    }

    private void setTextColor(TypedArray arg) {
        // -1101 marks an unset color, so a color whose int value equals it would be ignored. No
        // color attribute is read for the second end text.
        int backTextColor = arg.getColor(R.styleable.TitleView_backTextColor, -1101);
        int titleTextColor = arg.getColor(R.styleable.TitleView_titleTvColor, -1101);
        int endTextColor = arg.getColor(R.styleable.TitleView_endTextColor, -1101);
        if (backTextColor != -1101) {
            setBackTextColor(backTextColor);
        }
        if (titleTextColor != -1101) {
            setTitleTextColor(titleTextColor);
        }
        if (endTextColor != -1101) {
            setEndTextColor(endTextColor);
        }
    }


    /**
     * The getters return the views found in the constructor, so callers can attach click listeners
     * or restyle them directly.
     */
    public TextView getBack() {
        return backView;
    }

    public TextView getEnd() {
        return endView;
    }

    public TextView getEnd2() {
        return end2View;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Width is forced to EXACTLY at the offered size, so wrap_content within a 1080 px AT_MOST
     * parent becomes exactly 1080. Height is turned into AT_MOST, so a fixed or match_parent
     * height of 200 acts like wrap_content capped at 200.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        if (heightMode != MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /***
     * 全部设置Selected
     * @param selected 是否选中
     */
    public void setAllSelected(boolean selected) {
        // The final setSelected on this FrameLayout is also dispatched to its children by the view
        // framework.
        setSelectedTitle(selected);
        setSelectedEnd2(selected);
        setSelectedEnd(selected);
        setSelectedBack(selected);
        setSelected(selected);
    }

    public void setBackText(@StringRes int backId) {
        backView.setText(backId);
    }

    public void setBackText(String backText) {
        backView.setText(backText);
    }

    public void setBackTextColor(@ColorInt int color) {
        backView.setTextColor(color);
    }

    public void setBackViewEnd(@DrawableRes int backViewEnd) {
        // Keeps the current start drawable (index 0) and puts the new image on the right. The top
        // and bottom slots are cleared, and getDrawable needs API 21 or later.
        backView.setCompoundDrawablesWithIntrinsicBounds(backView.getCompoundDrawables()[0], null, getContext().getDrawable(backViewEnd), null);
    }

    public void setBackViewStart(@DrawableRes int backViewStart) {
        // Sets only the start drawable and clears the right one as well, so call this before
        // setBackViewEnd when both are wanted.
        backView.setCompoundDrawablesWithIntrinsicBounds(backViewStart, 0, 0, 0);
    }

    public void setEnd2Text(@StringRes int end2TextId) {
        end2View.setText(end2TextId);
    }

    public void setEnd2Text(String end2Text) {
        end2View.setText(end2Text);
    }

    public void setEndText(@StringRes int endTextId) {
        endView.setText(endTextId);
    }

    public void setEndText(String endText) {
        endView.setText(endText);
    }

    public void setEndTextColor(@ColorInt int color) {
        if (endView != null) {
            endView.setTextColor(color);
        }
    }

    /**
     * Works like setBackViewEnd, but on the second end text.
     */
    public void setEndView2End(@DrawableRes int end2ViewEnd) {
        end2View.setCompoundDrawablesWithIntrinsicBounds(end2View.getCompoundDrawables()[0], null, getContext().getDrawable(end2ViewEnd), null);
    }

    /**
     * Like setBackViewStart, this clears any end image already set on the second end text.
     */
    public void setEndView2Start(@DrawableRes int end2ViewStart) {
        end2View.setCompoundDrawablesWithIntrinsicBounds(end2ViewStart, 0, 0, 0);
    }

    public void setEndViewEnd(@DrawableRes int endViewEnd) {
        endView.setCompoundDrawablesWithIntrinsicBounds(endView.getCompoundDrawables()[0], null, getContext().getDrawable(endViewEnd), null);
    }

    /**
     * Clears the end text's right-hand image, so apply it before setEndViewEnd.
     */
    public void setEndViewStart(@DrawableRes int endViewStart) {
        endView.setCompoundDrawablesWithIntrinsicBounds(endViewStart, 0, 0, 0);
    }

    public void setSelectedBack(boolean selected) {
        backView.setSelected(selected);
    }

    public void setSelectedEnd(boolean selected) {
        endView.setSelected(selected);
    }

    public void setSelectedEnd2(boolean selected) {
        end2View.setSelected(selected);
    }

    public void setSelectedTitle(boolean selected) {
        titleView.setSelected(selected);
    }

    public void setTitleText(@StringRes int titleTextId) {
        titleView.setText(titleTextId);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public void setTitleViewEnd(@DrawableRes int titleViewEnd) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(titleView.getCompoundDrawables()[0], null, getContext().getDrawable(titleViewEnd), null);
    }

    /**
     * Clears the title's right-hand image, so apply it before setTitleViewEnd.
     */
    public void setTitleViewStart(@DrawableRes int titleViewStart) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(titleViewStart, 0, 0, 0);
    }


}

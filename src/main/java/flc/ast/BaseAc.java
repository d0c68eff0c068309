package flc.ast;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The app's page base: wires the layout's TitleView (tag "TitleView"), back -> onBackPressed, end -> onClickEnd().
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected TitleView mTitle;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Looked up again whenever the content changes; stays null when the layout has no view
        // tagged "TitleView", and then no clicks are wired.
        mTitle = getWindow().getDecorView().findViewWithTag("TitleView");
        if (mTitle != null) {
            mTitle.getBack().setOnClickListener(v -> onBackPressed());
            mTitle.getEnd().setOnClickListener(v -> onClickEnd());
        }
    }

    /** The title bar's end view was clicked. */
    public void onClickEnd() {
    }
}

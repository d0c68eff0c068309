/*
 * Previews a fixed set of color filters on the activity's image view and commits the chosen one to
 * the main image. Every filter runs on a fresh copy of the main bitmap, so picks never stack. The
 * preview lives in mCurrentBitmap until apply, or hiding the tool, passes it to changeMainBitmap.
 * Entry zero shows the unfiltered main bitmap; any other entry is filtered on a background thread,
 * with its list position used as the filter index.
 */
package flc.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.picEdit.FilterBean;
import flc.ast.databinding.FragmentEditPicFilterBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import moguyun.shipin.android.R;

import stark.common.basic.utils.RxUtil;

public class FilterFragment extends BasePictureEditFragment<FragmentEditPicFilterBinding> {

    private FilterAdapter mFilterAdapter;
    /**
     * The bitmap currently previewed; it is set to the main bitmap when the tool is shown and
     * replaced by each filtered result.
     */
    private Bitmap mCurrentBitmap;
    private List<FilterBean> mFilterBeanList;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_filter;
    }

    @Override
    public int getTitle() {
        return R.string.filter;
    }

    @Override
    public void initView() {
        mDataBinding.rvFilter.addItemDecoration(new HorizontalSpacingItemDecoration(20, 20, 16));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
        // Entry zero, the unfiltered one, starts highlighted.
        mFilterAdapter.selectedPosition = 0;
        mFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        addFilterData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tool starts from the main bitmap; hiding it commits whatever is previewed,
        // just as apply does.
        if (!hidden) {
            mCurrentBitmap = getMainBit();
        } else {
            mPicEditActivity.changeMainBitmap(mCurrentBitmap);
        }
    }

    private void addFilterData() {
        mFilterBeanList = new ArrayList<>();
        // The filters array needs at least twelve names, one for each entry below.
        String[] names = getResources().getStringArray(R.array.filters);
        // Only the first entry carries an icon and starts selected.
        mFilterBeanList.add(new FilterBean(names[0], "#00000000", true, R.drawable.kp_wu));
        mFilterBeanList.add(new FilterBean(names[1], "#323333", false));
        mFilterBeanList.add(new FilterBean(names[2], "#C376F3", false));
        mFilterBeanList.add(new FilterBean(names[3], "#6F7171", false));
        mFilterBeanList.add(new FilterBean(names[4], "#505151", false));
        mFilterBeanList.add(new FilterBean(names[5], "#999999", false));
        mFilterBeanList.add(new FilterBean(names[6], "#513232", false));
        mFilterBeanList.add(new FilterBean(names[7], "#787A7A", false));
        mFilterBeanList.add(new FilterBean(names[8], "#5000FF00", false));
        mFilterBeanList.add(new FilterBean(names[9], "#500000FF", false));
        mFilterBeanList.add(new FilterBean(names[10], "#50FF0000", false));
        mFilterBeanList.add(new FilterBean(names[11], "#50FFFF00", false));

        // The list is also handed to the adapter here, so the entries appear once this has run,
        // whatever the field held when initView passed it.
        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mFilterAdapter.selectedPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // Entry zero restores the main bitmap with no processing.
        if (position == 0) {
            mCurrentBitmap = getMainBit();
            mPicEditActivity.mImgView.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The filter works on a mutable copy, so the main bitmap stays unfiltered and
                    // each pick starts from it.
                    Bitmap bitmap = Bitmap.createBitmap(getMainBit().copy(Bitmap.Config.ARGB_8888, true));
                    // The list position doubles as the filter index, so the order of entries in
                    // addFilterData decides which filter each entry runs.
                    PhotoProcessing.applyFilter(bitmap, position);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        // Only the preview changes here; the main bitmap is replaced later, by
                        // apply or by hiding the tool.
                        mCurrentBitmap = bitmap;
                        mPicEditActivity.mImgView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    private Bitmap getMainBit() {
        return mPicEditActivity.getMainBit();
    }

    @Override
    public void apply() {
        mPicEditActivity.changeMainBitmap(mCurrentBitmap);
    }
}

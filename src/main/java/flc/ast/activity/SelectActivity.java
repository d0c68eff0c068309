/*
 * Media picker driven by a SelectConfig in the "config" extra. initData reads the album type and
 * count limits, sets the title and counter text, and requests media permission. Only after the
 * grant is the media queried off the main thread into a three-column grid. Selected state is kept
 * in SelectAdapter's getSelectedEntities, looked up by grid position, and mirrored in a horizontal
 * bottom strip; tapping either list keeps both in step. OK or the end button returns the selection
 * under "return" with RESULT_OK, provided at least minCount items are chosen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.BottomSelectAdapter;
import flc.ast.adapter.SelectAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQueryUtil;
import media.select.AlbumType;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    public static final String CONFIG = "config";
    private AlbumType mMode;
    private SelectAdapter mSelectAdapter;
    public static final String RESULTS = "return";
    private BottomSelectAdapter mBottomAdapter;
    /**
     * The limits stay 0 until initData reads a config. With maxCount 0, the check in
     * onItemClickCallback blocks every unselected tile.
     */
    private int maxCount;
    private int minCount;
    private String mSelectText;

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaQueryUtil.queryMedia(mContext, mMode));
            }

            @Override
            public void accept(List<SelectMediaEntity> allMediaFiles) {
                mSelectAdapter.setList(allMediaFiles);
            }
        });
    }

    private void getPermission() {
        // PHOTO and VIDEO get their own permission prompt; any other album type gets the combined
        // one.
        String reqPermissionInfo = getString(mMode == AlbumType.PHOTO ? R.string.get_picture_permission : mMode == AlbumType.VIDEO ? R.string.get_video_permission : R.string.get_all_permission);

        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(reqPermissionInfo).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The grid is filled only after the permission is granted; otherwise it stays
                // empty.
                getData();
            }
        }).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mSelectAdapter) {
            // At the cap, tapping an unselected tile is ignored, but a selected tile can still be
            // tapped off. For example, with maxCount 9 and 9 chosen, a new tile does nothing.
            if (mSelectAdapter.getSelectedEntities().size() >= maxCount && mSelectAdapter.getSelectedEntities().get(position) == null) {
                return;
            }
            mSelectAdapter.setSelect(position);
            // The bottom strip is rebuilt from every selected entity after each grid toggle.
            List<SelectMediaEntity> data = new ArrayList<>(mSelectAdapter.getSelectedEntities().values());
            mBottomAdapter.setList(data);
        } else {
            SelectMediaEntity entity = mBottomAdapter.getItem(position);
            // Finds the tapped entity's grid position. If it is still selected there, it is
            // toggled off so the grid matches the strip before the strip drops it.
            int selectPos = mSelectAdapter.getItemPosition(entity);
            if (mSelectAdapter.getSelectedEntities().get(selectPos) != null) {
                mSelectAdapter.setSelect(selectPos);
            }
            mBottomAdapter.remove(entity);
        }
        int selected = mBottomAdapter.getValidData().size();
        // Fills the mode's counter text with the chosen count and the maximum, for example 3 and
        // 9.
        String text = String.format(mSelectText, selected, maxCount);

        mDataBinding.tvSelected.setText(text);
    }

    @Override
    public void onClickEnd() {
        // Counts from the grid's selection map, not from the bottom strip.
        int selectCount = mSelectAdapter.getSelectedEntities().size();
        if (selectCount < minCount) {
            ToastUtils.showShort(getString(R.string.select_count_small_mincount, minCount));
            return;
        }
        Intent data = new Intent();
        // The selection is wrapped in an ArrayList, which putExtra accepts as a Serializable
        // extra.
        data.putExtra(RESULTS, new ArrayList<>(mSelectAdapter.getSelectedEntities().values()));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivOK) {
            onClickEnd();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // Three columns, matching the GridLayoutManager span below.
        mSelectAdapter = new SelectAdapter(3);
        mDataBinding.rvSelect.setAdapter(mSelectAdapter);
        mDataBinding.rvSelect.setLayoutManager(new GridLayoutManager(mContext, 3));

        mDataBinding.rvSelect.addItemDecoration(new GridSpacingItemDecoration(3, 2, -2));
        mSelectAdapter.setOnItemClickListener(this);

        mBottomAdapter = new BottomSelectAdapter();
        mDataBinding.rvBottom.setAdapter(mBottomAdapter);
        mDataBinding.rvBottom.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        mDataBinding.rvBottom.addItemDecoration(new HorizontalSpacingItemDecoration(34, 34, 11));

        mBottomAdapter.setOnItemClickListener(this);
        mDataBinding.ivOK.setOnClickListener(this);
    }

    @Override
    public void initData() {
        SelectConfig config = (SelectConfig) getIntent().getSerializableExtra(CONFIG);
        // Without a config, no limits or text are set and no permission is requested, so the grid
        // stays empty.
        if (config == null) {
            return;
        }
        mMode = config.getMode();
        minCount = config.getMinCount();
        maxCount = config.getMaxCount();

        if (mMode == AlbumType.PHOTO) {
            mTitle.setTitleText(getString(R.string.picture_selection));
            mSelectText = getString(R.string.selected_picture);
        } else if (mMode == AlbumType.VIDEO) {
            mTitle.setTitleText(getString(R.string.video_selection));
            mSelectText = getString(R.string.selected_video);
        } else {
            mTitle.setTitleText(getString(R.string.material_selection));
            mSelectText = getString(R.string.selected_all);
        }

        // The counter starts at 0 of maxCount.
        String text = String.format(mSelectText, 0, maxCount);
        mDataBinding.tvSelected.setText(text);

        getPermission();
    }
}

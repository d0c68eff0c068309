/*
 * Builds a collage from the editor's current image plus photos the user picks, shown in the
 * activity's shared puzzle view. mPaths collects image paths, starting with the editor's own
 * image, and each pick appends more. addPieces then loads scaled bitmaps for them into mBmpList on
 * a background thread and posts a refresher to the puzzle view. Choosing a template in the list
 * rebuilds the layout for the current bitmap count with that template's theme. Applying needs at
 * least two bitmaps and snapshots the puzzle view as the new main bitmap.
 */
package flc.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BasePictureEditFragment;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentEditPicFreeSplicingBinding;
import flc.ast.utils.SelectContract;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import moguyun.shipin.android.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class FreeSplicingFragment extends BasePictureEditFragment<FragmentEditPicFreeSplicingBinding> {
    /**
     * Paths of the collage images in pick order, beginning with the editor's own image.
     */
    final List<String> mPaths = new ArrayList<>();
    /**
     * Scaled bitmaps loaded from mPaths; their count decides how many cells a layout gets.
     */
    final List<Bitmap> mBmpList = new ArrayList<>();
    PuzzleLayoutAdapter mPuzzleLayoutAdapter;
    public PuzzleView mPuzzleView;
    /**
     * Cap on collage pieces, used to limit each photo pick.
     */
    private final int mMax = 9;

    public FreeSplicingFragment() {
    }

    /**
     * Registered as a field so the launcher exists before the fragment is created, as the Activity
     * Result API requires. An empty or cancelled pick changes nothing; otherwise the image view is
     * swapped for the puzzle view.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), result -> {
        if (result == null || result.isEmpty()) return;
        mPicEditActivity.mImgView.setVisibility(View.GONE);
        mPuzzleView.setVisibility(View.VISIBLE);

        for (SelectMediaEntity entity : result) {
            mPaths.add(entity.getPath());
        }
        addPieces();
    });

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_free_splicing;
    }

    @Override
    public int getTitle() {
        return R.string.splicing;
    }

    @Override
    public void initView() {
        mPuzzleView = mPicEditActivity.mPuzzleView;
        mDataBinding.ivFreeSplicingAdd.setOnClickListener(this);
        // The image being edited is always the first collage piece.
        mPaths.add(mPicEditActivity.getImgPath());
        RecyclerView rv = mDataBinding.rvFreeSplicing;
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(lm);
        mPuzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        // Tapping a template calls updatePuzzleLayout with it.
        mPuzzleLayoutAdapter.setListener(this::updatePuzzleLayout);
        rv.setAdapter(mPuzzleLayoutAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.ivFreeSplicingAdd) {
            SelectConfig config = SelectConfig.getPhotoSelConfig(0);
            // The limit subtracts both counts from 9; on the first tap, with one path and no
            // bitmaps loaded yet, up to 8 photos can be picked.
            config.setMaxCount(mMax - mBmpList.size() - mPaths.size());
            mLauncher.launch(config);
        }
    }

    private void addPieces() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each piece is requested at half the screen width and half the screen height.
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;
                for (String path : mPaths) {
                    Bitmap pieceBitmap = getScaleBitmap(path, maxWidth, maxHeight);
                    // Paths that yield no bitmap are skipped.
                    if (pieceBitmap != null) {
                        mBmpList.add(pieceBitmap);
                    }
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // Posting to the puzzle view queues the refresh on the UI thread once the bitmaps
                // are loaded.
                mPuzzleView.post(new PuzzleLayoutRefresher(new FreeSplicingHolder(FreeSplicingFragment.this)));
            }
        });
    }

    @Override
    public void apply() {
        // A collage needs at least two pieces; with fewer, a toast is shown and the main image is
        // left as it is.
        if (mBmpList.size() < 2) {
            ToastUtils.showShort(R.string.select_at_least_two_materials);
            return;
        }
        // The view's handling state is cleared and the view redrawn before view2Bitmap captures
        // it.
        mPuzzleView.clearHandling();
        mPuzzleView.invalidate();
        Bitmap bmp = ImageUtils.view2Bitmap(mPuzzleView);
        mPicEditActivity.changeMainBitmap(bmp);
    }

    /**
     * @return 拼图模版样式列表的条目布局
     */
    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_jigsaw_puzzle_layout_night;
    }

    /**
     * 用Glide把一张大图加载为指定尺寸的小图，加载失败时直接解码并缩放
     */
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            FutureTarget<Bitmap> futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .submit(width, height);
            // get() blocks until Glide finishes, which is acceptable because this runs inside the
            // background work of addPieces.
            return futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // The fallback stretches the decoded image to exactly width by height, ignoring its aspect
        // ratio, and returns null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private void updatePuzzleLayout(PuzzleLayout puzzleLayout) {
        // Type 0 is slant and type 1 is straight; a layout of neither kind keeps type 0 and theme
        // 0.
        int type = 0, theme = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            type = 0;
            theme = ((NumberSlantLayout)puzzleLayout).getTheme();
        }
        else if(puzzleLayout instanceof  NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout)puzzleLayout).getTheme();
        }
        // The chosen template supplies only the type and theme. The layout is rebuilt for the
        // number of loaded bitmaps, so three pieces get a three-cell layout of that theme.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, mBmpList.size(), theme);
        mPuzzleView.setPuzzleLayout(puzzleLayout);
        mPuzzleView.addPieces(mBmpList);
    }

    /** Hands the fragment to {@link PuzzleLayoutRefresher}. */
    public static class FreeSplicingHolder {
        public final FreeSplicingFragment fragment;

        public FreeSplicingHolder(FreeSplicingFragment fragment) {
            this.fragment = fragment;
        }
    }
}

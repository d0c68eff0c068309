/*
 * Rebuilds the holder fragment's free-splicing puzzle from its current images, refreshing the
 * layout choices, the paths, the add button, and then the layout and pieces.
 */
package flc.ast.fragment.picEdit;

import android.view.View;

import com.stark.jigsaw.puzzle.PuzzleUtils;

public class PuzzleLayoutRefresher implements Runnable {
    public final FreeSplicingFragment.FreeSplicingHolder holder;

    public PuzzleLayoutRefresher(FreeSplicingFragment.FreeSplicingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.mPuzzleLayoutAdapter.setList(PuzzleUtils.getPuzzleLayouts(holder.fragment.mBmpList.size()));
        holder.fragment.mPaths.clear();
        if (holder.fragment.mBmpList.size() >= 9) {
            holder.fragment.mDataBinding.ivFreeSplicingAdd.setVisibility(View.GONE);
        }
        // More than three images picks layout type 1, otherwise type 0; for example, five images
        // use type 1.
        int type = (holder.fragment.mBmpList.size() > 3) ? 1 : 0;
        holder.fragment.mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, holder.fragment.mBmpList.size(), 0));
        holder.fragment.mPuzzleView.addPieces(holder.fragment.mBmpList);
    }
}

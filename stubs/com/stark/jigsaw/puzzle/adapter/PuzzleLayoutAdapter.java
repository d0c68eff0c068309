// Stand-in for the stark jigsaw library's PuzzleLayoutAdapter: the list of layouts to choose from, each item
// (the given layout) showing its layout's areas in a PuzzleView; a click selects it and tells the listener.
package com.stark.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout);
    }

    private final int mItemLayoutId;
    private final List<PuzzleLayout> mList = new ArrayList<>();
    private OnItemClickListener mListener;
    private int mSelected;

    /** @param itemLayoutId item layout whose root's first child is the PuzzleView */
    public PuzzleLayoutAdapter(@LayoutRes int itemLayoutId) {
        mItemLayoutId = itemLayoutId;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setList(List<PuzzleLayout> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        mSelected = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.puzzle.setPuzzleLayout(mList.get(position));
        holder.itemView.setSelected(position == mSelected);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            notifyItemChanged(mSelected);
            mSelected = pos;
            notifyItemChanged(pos);
            if (mListener != null) mListener.onItemClick(mList.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final PuzzleView puzzle;

        Holder(View view) {
            super(view);
            puzzle = (PuzzleView) ((ViewGroup) view).getChildAt(0);
        }
    }
}

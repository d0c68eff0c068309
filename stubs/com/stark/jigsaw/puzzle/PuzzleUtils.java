// Stand-in for the stark jigsaw library's PuzzleUtils: the layouts offered for a number of pieces.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    /** All straight layouts for that many pieces (1-9), then slant ones of the first two themes. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> list = new ArrayList<>();
        int themes = PuzzleLayout.themeCount(pieceCount);
        for (int t = 0; t < themes; t++) list.add(new NumberStraightLayout(pieceCount, t));
        for (int t = 0; pieceCount > 1 && t < Math.min(2, themes); t++) list.add(new NumberSlantLayout(pieceCount, t));
        return list;
    }

    /** @param type 0 slant, else straight */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }
}

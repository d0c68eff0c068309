// Stand-in for the stark jigsaw library's NumberStraightLayout: a layout of straight rows and columns.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {
    public NumberStraightLayout(int pieceCount, int theme) {
        super(pieceCount, theme, 0);
    }
}

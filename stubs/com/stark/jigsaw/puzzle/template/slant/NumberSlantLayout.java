// Stand-in for the stark jigsaw library's NumberSlantLayout: a layout whose dividers are tilted.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    public NumberSlantLayout(int pieceCount, int theme) {
        super(pieceCount, theme, 0.08f);
    }
}

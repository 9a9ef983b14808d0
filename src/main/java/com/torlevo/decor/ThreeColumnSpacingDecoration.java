package com.torlevo.decor;

/**
 * Equal gaps of spacing px between the cells of a 3-column grid.
 */
public class ThreeColumnSpacingDecoration extends GridSpacingDecoration {

    public ThreeColumnSpacingDecoration(int spacing) {
        super(spacing, 3);
    }
}

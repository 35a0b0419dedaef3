/*
 * Layout constants for the level grid, read as static fields of this interface.
 */
package com.evvetec.constellation.level;

/**
 * Init情况:游戏长度, 游戏高度, 游戏行列数
 */
public interface Constant {

    int TIMER = 1;

    String TAG = "Constant";

    int LEVEL_ROW_COUNT = 4;                //level的行列数

    int LEVEL_TOP = 30;                    //level距顶部高度

    int LEVEL_SIZE = 60;                //level的宽高

    /**
     * Derived from the row count: 4 × 4 = 16.
     */
    int LEVEL_PAGER_COUNT = LEVEL_ROW_COUNT * LEVEL_ROW_COUNT;      //分页大小
}

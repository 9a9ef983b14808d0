/*
 * Contract every alert checker fulfils so AlertHelper can rank it by weight and ask whether it may
 * show.
 */
package com.torlevo.alert;

public interface AlertChecker {
    int getWeight();

    /**
     * 获取类型
     */
    int getType();

    /**
     * 是否可以出现
     */
    boolean shouldShow();

    /**
     * 弹框出现后配置更新
     */
    void onShown();

    /**
     * 配置更新
     */
    void onConfig(int weight, int shouldShowCount);
}

/*
 * Banner callbacks for the selected position and scroll progress.
 */
package com.sellalin.user.view.banner

interface Indicator {
    /**
     * view被选中
     */
    fun onViewSelected(position: Int)

    /**
     * 数据滚动
     */
    fun onScrolled(dx: Int, ratio: Float)
}

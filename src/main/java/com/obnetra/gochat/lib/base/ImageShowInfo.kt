/*
 * Fits an image's pixel size into the display bounds. Sizes between minW and maxW are kept as they
 * are. Sizes outside them are scaled with the aspect ratio kept. Images whose ratio exceeds
 * maxW/minW are flagged as long and forced into a fixed maxW by minW box, or minW by maxW if tall.
 */
package com.obnetra.gochat.lib.base

data class ImageShowInfo(val width: Int, val height: Int, val isLong: Boolean) {

    companion object {

        /**
         * 构建
         */
        fun build(infoWidth: Int, infoHeight: Int, maxW: Int, minW: Int): ImageShowInfo {
            return calculateImageViewSize(infoWidth, infoHeight, maxW, minW)
        }

        private fun calculateImageViewSize(
            width: Int, height: Int, maxValue: Int, minValue: Int
        ): ImageShowInfo {
            var first = width
            var second = height
            var isLong = false
            // Widest allowed ratio: with max 600 and min 200 it is 3, so a 1000x300 image (3.33)
            // is long and becomes 600x200.
            val limitRate = maxValue * 1.0f / minValue
            if (first > second) {// 横图

                if (first * 1.0f / second > limitRate) {
                    isLong = true
                    first = maxValue
                    second = minValue
                } else { // 没超出长宽比
                    // A narrow image is widened: height is set to the minimum and width follows
                    // the ratio, so 150x100 with min 200 gives 300x200. The ratio check above
                    // keeps the new width within maxValue.
                    if (first <= minValue) { // 第一个值不超过下底线
                        second = minValue
                        val aspectRatio = width * 1.0f / height
                        first = (aspectRatio * second).toInt()
                    } else if (first > maxValue) { // 第一个值超过了上限
                        val scale = width * 1.0f / maxValue
                        second = (second / scale).toInt()
                        first = maxValue
                    }
                }

            } else if (first == second) { // 1:1

                if (first > maxValue) {
                    first = maxValue
                    second = maxValue
                } else if (first < minValue) {
                    first = minValue
                    second = minValue
                }

            } else { // 长图
                // Same rules as the wide branch, with width and height swapped.
                if (second * 1.0f / first > limitRate) { // 超出长宽比
                    isLong = true
                    first = minValue
                    second = maxValue
                } else { // 没超出长宽比
                    if (second <= minValue) { // 第二个值不超过下底线
                        first = minValue
                        val aspectRatio = height * 1.0f / width
                        second = (aspectRatio * first).toInt()
                    } else if (second > maxValue) { // 第二个值超过了上限
                        val scale = height * 1.0f / maxValue
                        first = (first / scale).toInt()
                        second = maxValue
                    }
                }
            }
            return ImageShowInfo(first, second, isLong)
        }
    }
}

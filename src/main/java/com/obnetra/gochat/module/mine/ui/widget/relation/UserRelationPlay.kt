/*
 * Lays out relationship items around a center point, animates them out to their places, then draws
 * a line from the center to each item. addRelationList drives the flow. calculationViewAngle gives
 * each type group a slice of a 320-degree arc and spaces its items 30 degrees apart.
 * realCalculationViewPoint turns each angle into an x/y offset that reaches the panel's inset
 * edge, and startAnimation moves the item views out from the center. Item views live in panel and
 * lines in rlPanel; in both, child 0 is kept and every later child is rebuilt on each call. Items
 * are mutated in place (angle, pointX, pointY, distant), so later steps read what earlier steps
 * wrote.
 */
package com.obnetra.gochat.module.mine.ui.widget.relation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver

import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.RelationshipItem
import com.tencent.mars.xlog.Mloger

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class UserRelationPlay(val panel: FrameLayout, val rlPanel: ConstraintLayout) : DefaultLifecycleObserver {

    companion object {
        /**
         * Added to the atan2 angle so that a line pointing straight up gets 0, since screen y
         * grows downward and straight up is -90 degrees.
         */
        const val RELATIONSHIP_LINE_DEFAULT_ANGLE = 90
        /**
         * The first type group's slice starts here, which is up and to the left of center because
         * screen y grows downward.
         */
        const val RELATIONSHIP_START_DEFAULT_ANGLE = -135f

        /**
         * Degrees shared among all type groups; the rest of the circle is left as a gap between
         * the last group and the first.
         */
        const val RELATIONSHIP_TOTAL_ANGLE_RANGE = 320f
        /**
         * Spacing between neighbouring items of one type, and the slice each item claims when its
         * group needs more than an even share.
         */
        const val RELATIONSHIP_DEFAULT_INTERVAL_ANGLE = 30f

        /**
         * Also the delay before lines are drawn, so the lines appear as the items finish moving.
         */
        const val RELATIONSHIP_ANIM_TRANSLATION_DURATION = 50L
        const val RELATIONSHIP_ANIM_SCALE_DURATION = 50L
    }

    fun addRelationList(list: List<RelationshipItem>) {
        // Child 0 of panel is kept; every other child is an item view from the previous call. An
        // empty list clears the old items and adds nothing.
        panel.removeViews(1, panel.childCount - 1)
        val amins = mutableListOf<BeanRelationAmin>()
        val tempList = calculationViewPoint(list)

        tempList.forEach { item ->
            val view = addView2Panel(item)
            view.gone()
            // Starts at offset 0,0, which is the panel center where gravity puts the view, and
            // ends at the computed point.
            val beanAmin = BeanRelationAmin(item.target.id, 0f, 0f, item.pointX.toFloat(), item.pointY.toFloat(), view)
            amins.add(beanAmin)
        }
        startAnimation(amins)

        panel.postDelayed({ drawRelationshipLine(tempList) }, RELATIONSHIP_ANIM_TRANSLATION_DURATION)
    }

    private fun addView2Panel(data: RelationshipItem): View {
        // Views are centered by gravity, so their translation equals their offset from the panel
        // center.
        return UserRelationView(panel.context).apply {
            setData(data)
            panel.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
        }
    }

    private fun addLine2Panel(data: RelationshipItem,lineHeight:Int) : RelationshipLine{
        return RelationshipLine(rlPanel.context).apply {
            setRelationshipType(data.type,data.relationName)

            setRelationAngle(getLienAngle(data.pointX.toFloat(),data.pointY.toFloat()))
            // The height is the item's distance and the bottom sits on view_center, so before
            // rotation the line runs from the center out to the item's center.
            rlPanel.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lineHeight).apply {
                this.bottomToTop = R.id.view_center
                this.startToStart = R.id.view_center
                this.endToEnd = R.id.view_center
            })
        }
    }

    private fun getLineHeight(x:Float,y:Float): Int {
        val height= sqrt(x.toDouble().pow(2) + y.toDouble().pow(2))
        Mloger.E("Line distance $height")
        return height.toInt()
    }

    /**
     * Example: x=0, y=-100 gives atan2 of -90 degrees, plus 90 = 0; x=100, y=0 gives 90.
     */
    private fun getLienAngle(x:Float,y:Float): Float {
        val angle = atan2(y.toDouble(),x.toDouble())*180 / PI + RELATIONSHIP_LINE_DEFAULT_ANGLE
        return angle.toFloat()
    }

    private fun calculationViewPoint(list: List<RelationshipItem>): List<RelationshipItem> {
        if (list.isEmpty()) {
            return emptyList()
        }
        return realCalculationViewPoint(calculationViewAngle(list))
    }

    /**
     * Each item keeps its angle, and x and y are truncated to whole pixels. Example: radius 346 at
     * 60 degrees gives x=173, y=299, below and to the right of center.
     */
    private fun realCalculationViewPoint(list: List<RelationshipItem>): List<RelationshipItem> {
        val tempList = mutableListOf<RelationshipItem>()
        list.forEach { item ->
            val radius = calculationViewRadius(item.angle)
            val angle = Math.toRadians(item.angle.toDouble())
            val x = (radius * cos(angle)).toInt()
            val y = (radius * sin(angle)).toInt()
            item.pointX = x.toFloat()
            item.pointY = y.toFloat()
            item.distant = radius
            tempList.add(item)
        }
        return tempList
    }

    /**
     * Distance along the ray to the inset edge: the perpendicular distance m divided by the cosine
     * of n, the ray's angle from that edge's normal. Example: m=300, n=30 gives 300/0.866 = 346.
     */
    private fun calculationViewRadius(angle: Float): Int {
        val (m, n) = getAngleAndDistant(angle)
        Mloger.D("radius $m - $n")
        val c = m / cos(Math.toRadians(n.toDouble())).toFloat()
        Mloger.D("hypotenuse $c")
        return c.toInt()
    }

    // Picks the panel edge the angle points at: returns the distance to that edge
    // and the angle between the ray and that edge's normal.
    private fun getAngleAndDistant(a: Float): Pair<Int, Int> {
        val tempAngle = normalizeAngle(a).toInt()
        Mloger.D("tempAngle $tempAngle")
        // Half-sizes of the panel minus fixed margins give the rectangle that items are placed on.
        val rx = (panel.width - 100.ppx()) / 2
        val ry = (panel.height - 80.ppx()) / 2
        // The angle of the rectangle's corner, truncated. Below it a ray hits a left or right
        // edge; above it, the top or bottom. Example: rx=400, ry=300 gives atan(0.75)=36.87, so
        // 36. Then 20 degrees gives (400, 20) and 60 degrees gives (300, 30).
        val reEvaAngle = Math.toDegrees(atan(ry.toDouble() / rx)).toInt()
        val mPair = when {
            tempAngle in 0..reEvaAngle -> Pair(rx, tempAngle)
            // Ranges share their end values and when takes the first match. Between 86 and 114
            // degrees, and between 266 and 289, the vertical distance is cut by 20ppx.
            tempAngle in reEvaAngle..90 -> Pair(if (tempAngle > 85) ry - 20.ppx() else ry, 90 - tempAngle)
            tempAngle in 90..(180 - reEvaAngle) -> Pair(if (tempAngle < 115) ry - 20.ppx() else ry, tempAngle - 90)
            tempAngle in (180 - reEvaAngle)..180 -> Pair(rx, 180 - tempAngle)
            tempAngle in 180..(180 + reEvaAngle) -> Pair(rx, tempAngle - 180)
            tempAngle in (180 + reEvaAngle)..270 -> Pair(if (tempAngle > 265) ry - 20.ppx() else ry, 270 - tempAngle)
            tempAngle in 270..(360 - reEvaAngle) -> Pair(if (tempAngle < 290) ry - 20.ppx() else ry, tempAngle - 270)
            tempAngle in (360 - reEvaAngle)..360 -> Pair(rx, 360 - tempAngle)
            else -> Pair(ry, tempAngle)
        }
        return mPair
    }

    /**
     * Each group gets at least an even share of the 320 degrees, or 30 per item if that is more.
     * Larger groups are sized first, and the share for the rest is recomputed from what remains
     * once a group takes more than its share. Example: groups of 7 and 1 share 160 each, the
     * 7-group takes 210, and 110 is left for the other.
     */
    private fun calculationViewAngle(list: List<RelationshipItem>): List<RelationshipItem> {
        val tempList = mutableListOf<RelationshipItem>()
        val typeAngles = mutableListOf<BeanTypePerAngle>()
        var totalLost = RELATIONSHIP_TOTAL_ANGLE_RANGE
        val group = list.groupBy {
            it.type
        }
        var averageLost = totalLost / group.size
        val sortedEntries = group.entries.sortedByDescending { it.value.size }
        var index = group.size
        sortedEntries.forEach { entry ->
            val type = entry.key
            var angle = entry.value.size * RELATIONSHIP_DEFAULT_INTERVAL_ANGLE
            if (angle <= averageLost) {
                angle = averageLost
            }
            totalLost -= angle
            index--
            if (angle > averageLost && index > 0) {
                averageLost = totalLost / index
            }
            typeAngles.add(BeanTypePerAngle(type, angle, RELATIONSHIP_DEFAULT_INTERVAL_ANGLE))
        }

        var start = RELATIONSHIP_START_DEFAULT_ANGLE
        // Slices are laid out in groupBy order, that is by each type's first appearance, not in
        // the size order used above.
        group.entries.forEach { entry ->
            val type = entry.key
            val list = entry.value
            val angle = typeAngles.firstOrNull { item -> item.type == type }
            if (angle != null) {
                // Centers the items within their slice. Example: 5 items in a 160-degree slice
                // starting at -135 gives 80-60=20, so the angles are -115, -85, -55, -25 and 5,
                // and the next slice starts at 25.
                val lost = angle.typeAngle / 2 - ((list.size - 1) * angle.viewAngle / 2)
                var lostStart = start + lost
                list.forEachIndexed { index, mineRelationshipItem ->
                    mineRelationshipItem.angle = lostStart + index * angle.viewAngle
                    tempList.add(mineRelationshipItem)
                }

                start += angle.typeAngle
            }
        }
        return tempList
    }

    // 规范化角度
    private fun normalizeAngle(a: Float): Float {
        // Kotlin % keeps the dividend's sign, so -135 stays -135 and becomes 225; the result lies
        // in [0, 360).
        val normalized = a % 360
        return if (normalized < 0) normalized + 360 else normalized
    }

    /**
     * @param type 关系类型
     * @param typeAngle 占用的总角度
     * @param viewAngle 关系view需要占用的默认角度
     */
    data class BeanTypePerAngle(val type: Int, val typeAngle: Float = 0f, val viewAngle: Float = 0f)

    /**
     * Per-item animation data: oldX/oldY are the starting translation and newX/newY the target.
     */
    data class BeanRelationAmin(
        val userId:Long = 0L,
        val oldX: Float = 0f,
        val oldY: Float = 0f,
        val newX: Float = 0f,
        val newY: Float = 0f,
        var view: View? = null
    )

    private fun drawRelationshipLine(list: List<RelationshipItem>) {
        /**
         * Child 0 of rlPanel is kept, and every other line is replaced with one line per item.
         */
        rlPanel.removeViews(1, rlPanel.childCount - 1)
        list.forEach { item ->
            addLine2Panel(item,item.distant)
        }
    }

    /** @param amins 关系移动的数据 */
    private fun startTranslate(amins: List<BeanRelationAmin>) {
        if (amins.isEmpty())
            return
        amins.forEach { bean ->
            bean.view?.post {
                bean.view?.translationX = bean.newX
                bean.view?.translationY = bean.newY
            }
        }
    }

    /** @param amins 关系移动的数据 */
    private fun startAnimation(amins: List<BeanRelationAmin>) {
        if (amins.isEmpty()) {
            return
        }
        // The first translation opens the builder and every other animator joins it with with(),
        // so all items move and grow together over 50 ms.
        val animatorSet = AnimatorSet()
        var animatorPlay: AnimatorSet.Builder? = null
        amins.forEachIndexed { index, bean ->
            bean.view.visible()
            val animTranslation = animTranslation(bean.view, bean.oldX, bean.oldY, bean.newX, bean.newY, RELATIONSHIP_ANIM_TRANSLATION_DURATION)
            val animScale = animScale(bean.view, 0f, 1f, RELATIONSHIP_ANIM_SCALE_DURATION)
            if (index == 0) {
                animatorPlay = animatorSet.play(animTranslation)
            } else {
                animatorPlay?.with(animTranslation)
            }
            animatorPlay?.with(animScale)
        }
        animatorSet.start()
    }

    /**
     * The path's x coordinates drive translationX and its y coordinates drive translationY, so the
     * view moves in a straight line from old to new.
     */
    private fun animTranslation(view: View?, oldX: Float, oldY: Float, newX: Float, newY: Float, duration: Long): ObjectAnimator {
        val path = Path().apply {
            moveTo(oldX, oldY)
            lineTo(newX, newY)
        }
        val animator = ObjectAnimator.ofFloat(view, "translationX", "translationY", path)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        return animator
    }

    /**
     * The path runs along the diagonal from (old, old) to (new, new), so scaleX and scaleY stay
     * equal while the view grows.
     */
    private fun animScale(view: View?, oldScale: Float, newScale: Float, duration: Long): ObjectAnimator {

        val path = Path().apply {
            moveTo(oldScale, oldScale)
            lineTo(newScale, newScale)
        }
        val animator = ObjectAnimator.ofFloat(view, "scaleX", "scaleY", path)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        return animator
    }
}

/*
 * Lays out three 40 dp-wide boxes of heights 10, 20 and 30 in a 100 dp-wide WrapRow with 8 dp
 * spacing, recording each box's position in its parent and the row's measured size. Idling the
 * main looper lets composition and layout run before the assertions read the recorded values.
 */
package com.drasatec.mathgame.presentation.common.organisms

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WrapRowTest {
    @Test
    fun wrapsWhatDoesNotFitAndCentresEachRow() {
        val positions = mutableMapOf<Int, Offset>()
        var size = IntSize.Zero
        // setup() moves the activity through its lifecycle so that setContent has a live window to
        // attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            WrapRow(Modifier.width(100.dp).onGloballyPositioned { size = it.size }, spacing = 8.dp) {
                for ((index, height) in listOf(10, 20, 30).withIndex())
                    Box(Modifier.size(40.dp, height.dp).onGloballyPositioned { positions[index] = it.positionInParent() })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Pixel values equal the dp values here, as the width check of 100 shows. Two boxes fit on
        // the first row, the second 48 further along (40 wide plus 8 spacing), and the third wraps
        // to y 28, the first row's tallest box (20) plus the spacing.
        assertEquals(listOf(Offset(2f, 0f), Offset(50f, 0f), Offset(26f, 28f)), (0..2).map { positions[it] })
        // The height is each row's tallest box with one spacing between the rows: 20 + 8 + 30 =
        // 58.
        assertEquals(IntSize(100, 20 + 8 + 30), size)
    }
}

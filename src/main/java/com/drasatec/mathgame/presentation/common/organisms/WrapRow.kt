/*
 * Lays out its children left to right in rows that wrap at the incoming maximum width, and centres
 * each row horizontally. A measure pass records each row's width and height, and the placement
 * pass repeats the same wrap test, so its row index matches those lists.
 */
package com.drasatec.mathgame.presentation.common.organisms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun WrapRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->

        val spacingPx = spacing.roundToPx()
        // Dropping the minimum width lets each child keep its natural width instead of being
        // stretched.
        val childConstraints = constraints.copy(minWidth = 0)

        val placeables = measurables.map { it.measure(childConstraints) }

        var rowWidths = mutableListOf<Int>()
        var rowHeights = mutableListOf<Int>()

        var rowWidth = 0
        var rowHeight = 0
        var totalHeight = 0

        placeables.forEachIndexed { index, placeable ->
            // The first child always starts the first row, as in the placement pass below
            if (index > 0 && rowWidth + placeable.width > constraints.maxWidth) {
                rowWidths.add(rowWidth)
                rowHeights.add(rowHeight)
                totalHeight += rowHeight + spacingPx

                rowWidth = 0
                rowHeight = 0
            }
            // Each child adds its width plus spacing, so a stored row width includes one trailing
            // gap. For example, with maxWidth 300, spacing 8 and 100-wide children, the width goes
            // 108, then 216, and the third child starts a new row.
            rowWidth += placeable.width + spacingPx
            rowHeight = maxOf(rowHeight, placeable.height)
        }

        rowWidths.add(rowWidth)
        rowHeights.add(rowHeight)
        // The last row adds no gap.
        totalHeight += rowHeight

        layout(constraints.maxWidth, totalHeight) {

            var y = 0
            var x = 0
            var rowIndex = 0

            placeables.forEachIndexed { index, placeable ->
                if (index > 0 && x + placeable.width > constraints.maxWidth) {
                    y += rowHeights[rowIndex] + spacingPx
                    x = 0
                    rowIndex++
                }

                // Center each row horizontally
                val startX =
                    (constraints.maxWidth - rowWidths[rowIndex]) / 2 + x

                // With the example row width of 216, the first child lands at (300-216)/2 = 42.
                placeable.placeRelative(startX, y)

                x += placeable.width + spacingPx
            }
        }
    }
}

/*
 * Maps each operation to the symbol shown between the operands, using Unicode ÷ and × for division
 * and multiplication.
 */
package com.drasatec.mathgame.helpers

import com.drasatec.mathgame.enums.CalculationType

fun getOperationSign(action: CalculationType): String {
    return when(action) {
        CalculationType.ADDITION -> "+"
        CalculationType.SUBTRACTION -> "-"
        CalculationType.DIVISION -> "\u00f7"
        CalculationType.MULTIPLICATION -> "\u00d7"
    }
}

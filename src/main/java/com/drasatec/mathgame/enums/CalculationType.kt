/*
 * Lists the four arithmetic operations a question can be built from.
 */
package com.drasatec.mathgame.enums

enum class CalculationType {
    ADDITION,
    SUBTRACTION,
    DIVISION,
    MULTIPLICATION,
}

/*
 * Holds one question's two operands, its correct result and its answer choices.
 */
package com.drasatec.mathgame.models

data class QuestionAndAnswers(
    val first: Int,
    val second: Int,
    val correctAnswer: Int,
    val answers: MutableList<Int>
)

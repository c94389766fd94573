/*
 * Checks generateQuestionAndAnswers with the fixed operands 7 and 2 for every CalculationType, and
 * getOperationSign for each type. Because the answer choices are random, each operation is sampled
 * 50 times, and only properties that must hold on every draw are asserted.
 */
package com.drasatec.mathgame.helpers

import com.drasatec.mathgame.enums.CalculationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlin.random reads android.os.Build, which fails outside it and then in every later test.
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun eachOperationGivesItsRightAnswerAmongFourDistinctNearOnes() {
        val expected = mapOf(
            CalculationType.ADDITION to 9,
            CalculationType.SUBTRACTION to 5,
            CalculationType.MULTIPLICATION to 14,
            CalculationType.DIVISION to 7,
        )
        for ((action, right) in expected) repeat(50) {
            val question = generateQuestionAndAnswers(action, 7, 2)
            assertEquals(right, question.correctAnswer)
            // For division the first operand comes back as 7 × 2 = 14, so that 14 ÷ 2 gives the
            // right answer 7; the other operations keep 7.
            assertEquals(if (action == CalculationType.DIVISION) 14 else 7, question.first)
            assertEquals(4, question.answers.toSet().size)
            assertTrue(right in question.answers)
            // Every answer lies from 10 below to 9 above the right one; for addition (9) that is
            // -1 to 18.
            assertTrue(question.answers.all { it - right in -10..9 })
        }
    }

    @Test
    fun eachOperationHasItsSign() {
        assertEquals("+", getOperationSign(CalculationType.ADDITION))
        assertEquals("-", getOperationSign(CalculationType.SUBTRACTION))
        assertEquals("\u00d7", getOperationSign(CalculationType.MULTIPLICATION))
        assertEquals("\u00f7", getOperationSign(CalculationType.DIVISION))
    }
}

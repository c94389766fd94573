/*
 * Builds one multiple-choice question: computes the correct result for the chosen operation, then
 * fills a four-item list with distinct nearby wrong answers and shuffles it.
 */
package com.drasatec.mathgame.helpers

import com.drasatec.mathgame.enums.CalculationType
import com.drasatec.mathgame.models.QuestionAndAnswers
import kotlin.random.Random

fun generateQuestionAndAnswers(action: CalculationType, firstNumber: Int, secondNumber: Int): QuestionAndAnswers {
    val answers = mutableListOf<Int>()
    val first = if (action == CalculationType.DIVISION) firstNumber * secondNumber else firstNumber
    val correctAnswer = when(action) {
        CalculationType.ADDITION -> firstNumber + secondNumber
        CalculationType.SUBTRACTION -> firstNumber - secondNumber
        // The dividend is firstNumber * secondNumber, so 7 and 2 ask 14 / 2 and give 7; a zero
        // secondNumber throws ArithmeticException.
        CalculationType.DIVISION -> first / secondNumber
        CalculationType.MULTIPLICATION -> firstNumber * secondNumber
    }

    answers.add(correctAnswer)
    // Offsets run from -10 to 9, so an offset of 0 repeats the correct answer and is skipped; the
    // loop ends once three distinct wrong values exist.
    while(answers.size < 4) {
        val randomAnswer = correctAnswer + Random.nextInt(-10, 10)
        if(!answers.contains(randomAnswer))
            answers.add(randomAnswer)
    }
    // Without shuffling, the correct answer would always sit at index 0.
    answers.shuffle()
    return QuestionAndAnswers(first = first, second = secondNumber, correctAnswer = correctAnswer, answers = answers)
}

package com.drasatec.mathgame.helpers

import com.drasatec.mathgame.enums.CalculationType
import com.drasatec.mathgame.models.QuestionAndAnswers
import kotlin.random.Random

fun generateQuestionAndAnswers(action: CalculationType, firstNumber: Int, secondNumber: Int): QuestionAndAnswers {
    val answers = mutableListOf<Int>()
    val correctAnswer = when(action) {
        CalculationType.ADDITION -> firstNumber + secondNumber
        CalculationType.SUBTRACTION -> firstNumber - secondNumber
        // Integer division truncates toward zero, so 7 / 2 gives 3; a zero secondNumber throws
        // ArithmeticException.
        CalculationType.DIVISION -> firstNumber / secondNumber
        CalculationType.MULTIPLICATION -> firstNumber * secondNumber
    }

    answers.add(correctAnswer)
    // Each distractor lies within -10 to 9 of the correct answer, so at most twenty distinct
    // values exist and the loop always ends.
    while(answers.size < 4) {
        val randomAnswer = correctAnswer + Random.nextInt(-10, 10)
        if(!answers.contains(randomAnswer))
            answers.add(randomAnswer)
    }
    // Shuffling keeps the correct answer from always sitting first.
    answers.shuffle()
    return QuestionAndAnswers(first = firstNumber, second = secondNumber, correctAnswer = correctAnswer, answers = answers)
}

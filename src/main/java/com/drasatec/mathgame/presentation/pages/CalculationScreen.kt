/*
 * Shows an arithmetic question for the chosen operation as tappable answer buttons and reports
 * whether the tapped one was right. All state lives in remembered Compose holders. A
 * LaunchedEffect fills in the operands, the correct answer and the option list. A correct tap
 * bumps questionTrigger, which reruns that effect and replaces the question. The feedback line
 * appears only once any button has been tapped.
 */
package com.drasatec.mathgame.presentation.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatec.mathgame.enums.CalculationType
import com.drasatec.mathgame.helpers.generateQuestionAndAnswers
import com.drasatec.mathgame.helpers.getOperationSign
import com.drasatec.mathgame.presentation.common.organisms.WrapRow

import kotlin.random.Random

@Composable
fun CalculationScreen(title: String, action: CalculationType) {
    val firstNumber = remember { mutableIntStateOf(0) }
    val secondNumber = remember { mutableIntStateOf(0) }
    val correctAnswer = remember { mutableIntStateOf(0) }
    val userAnswer = remember { mutableIntStateOf(0) }
    val isCorrect = remember { mutableStateOf(false) }
    // Set false by any tap and not set back in this code, so the feedback line stays visible
    // across later questions.
    val isFirstAttempt = remember { mutableStateOf(true) }
    val answers = remember { mutableStateListOf<Int>() }
    // Read only as an effect key; its value matters only in that each change restarts the effect.
    val questionTrigger = remember { mutableIntStateOf(0) }

    // Runs on first composition and again whenever the operation or the trigger changes.
    LaunchedEffect(action, questionTrigger.intValue) {
        // The upper bound is exclusive, so both operands fall in 1..100; a division then shows
        // the dividend that the helper returns.
        firstNumber.intValue = Random.nextInt(1, 101)
        secondNumber.intValue = Random.nextInt(1, 101)

        val result = generateQuestionAndAnswers(action, firstNumber.intValue, secondNumber.intValue)
        // Only the first operand is replaced by the helper's value; the second keeps the drawn
        // number, so the text shows the helper's first value beside it.
        firstNumber.intValue = result.first
        correctAnswer.intValue = result.correctAnswer
        // Clearing first keeps the previous question's options from staying in the list.
        answers.clear()
        answers.addAll(result.answers)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${firstNumber.intValue} ${getOperationSign(action)} ${secondNumber.intValue}",
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(modifier = Modifier.height(26.dp))

        WrapRow(Modifier, 0.dp) {
            answers.forEach { answer ->
                val onClick = remember(userAnswer, answer, isCorrect, correctAnswer, isFirstAttempt, questionTrigger) {
                    {
                        userAnswer.intValue = answer
                        // With a correct answer of 12, tapping 12 shows "Correct!" and loads a new
                        // question, while tapping 9 shows "Try again!" and leaves the question as
                        // it is.
                        isCorrect.value = answer == correctAnswer.intValue
                        isFirstAttempt.value = false
                        if (isCorrect.value) {
                            questionTrigger.intValue += 1 // Trigger the next question
                        }
                    }
                }

                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(6.dp)
                ) {
                    Text(text = answer.toString())
                }
            }
        }

        // The if skips this feedback until some answer has been tapped.
        if (!isFirstAttempt.value) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = if (isCorrect.value) "Correct!" else "Try again!",
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/*
 * Drives MainActivity under Robolectric through a compose rule, finding nodes by text patterns
 * rather than fixed values because questions are random. The helpers build matchers on a node's
 * text semantics, read the texts of every match, and open an operation from the home screen,
 * checking for one question and four distinct answer buttons before parsing the operands. The
 * tests cover the home screen, the shape of a division question, a wrong answer followed by the
 * right one, and going back home.
 */
package com.drasatec.mathgame

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A node matches when any of its text entries matches the whole regex; a node with no text
     * gives null, which == true rejects.
     */
    private fun textMatching(regex: Regex) = SemanticsMatcher("text matches $regex") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { regex.matches(it.text) } == true
    }

    /**
     * joinToString merges a node's text entries, so a node with a single text yields exactly that
     * text.
     */
    private fun texts(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    /**
     * An operand runs from 1 to 100: "7", "42" and "100" match, while "0", "07" and "101" do not.
     */
    private val operand = "([1-9][0-9]?|100)"
    /**
     * The text must be a whole, possibly negative, integer, so the worded operation buttons never
     * match.
     */
    private val answerButton = hasClickAction() and textMatching(Regex("-?[0-9]+"))

    /**
     * The sign is escaped because "+" would otherwise act as a regex quantifier; the question
     * reads "a sign b" with single spaces.
     */
    private fun question(sign: String, first: String = operand) =
        texts(textMatching(Regex("$first ${Regex.escape(sign)} $operand")))

    /** Opens the operation's screen and returns its question's operands, with the answers shown. */
    private fun open(operation: String, sign: String, first: String = operand): List<Int> {
        rule.onNodeWithText(operation).performClick()
        val question = question(sign, first)
        assertEquals(1, question.size)
        val answers = texts(answerButton)
        // Checking the set's size means the shown answers must contain four different texts.
        assertEquals(4, answers.toSet().size)
        // Splitting on the spaced sign gives the two operands, e.g. "12 + 7" gives [12, 7].
        return question[0].split(" $sign ").map { it.toInt() }
    }

    @Test
    fun opensOnTheHomeScreen() {
        rule.onNodeWithText("MathGame").assertExists()
        rule.onNodeWithText("Choose an operation").assertExists()
        for (operation in listOf("Addition", "Subtraction", "Multiplication", "Division"))
            rule.onNode(hasClickAction() and textMatching(Regex(operation))).assertExists()
        rule.onNodeWithContentDescription("Go back").assertDoesNotExist()
    }

    @Test
    fun anOperationOpensItsQuestionWithABackArrow() {
        // The dividend is a multiple of the divisor, up to 100 times it.
        val (a, b) = open("Division", "\u00f7", "[1-9][0-9]*")
        assertEquals(0, a % b)
        assertTrue(a / b in 1..100)
        // The quotient must be one of the clickable answers.
        rule.onNode(answerButton and textMatching(Regex("${a / b}"))).assertExists()
        rule.onNodeWithContentDescription("Go back").assertExists()
    }

    @Test
    fun aWrongAnswerKeepsTheQuestionAndTheRightOneIsCorrect() {
        val (a, b) = open("Addition", "+")
        // Picks the first shown answer that differs from the sum.
        val wrong = texts(answerButton).first { it != "${a + b}" }
        rule.onNodeWithText(wrong).performClick()
        rule.onNodeWithText("Try again!").assertExists()
        rule.onNodeWithText("$a + $b").assertExists()
        // The question and the answer order are recorded before the right answer is clicked, so
        // they can be compared with the next question.
        val before = listOf("$a + $b") + texts(answerButton)
        rule.onNodeWithText("${a + b}").performClick()
        rule.onNodeWithText("Correct!").assertExists()
        // A new question: the same operands and the same answers in the same order are all but impossible.
        assertNotEquals(before, question("+") + texts(answerButton))
    }

    @Test
    fun goBackReturnsHome() {
        open("Subtraction", "-")
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.onNodeWithText("Choose an operation").assertExists()
        rule.onNodeWithContentDescription("Go back").assertDoesNotExist()
    }
}

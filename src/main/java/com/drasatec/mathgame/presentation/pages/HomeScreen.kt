/*
 * Shows a centred, padded column with a heading and one OperationButton for each of four
 * arithmetic operations. Every button gets the same NavController, so any of them can navigate.
 */
package com.drasatec.mathgame.presentation.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.drasatec.mathgame.presentation.common.atoms.OperationButton

@Composable
fun HomeScreen(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Choose an operation",
            style = MaterialTheme.typography.headlineMedium
        )

        // A fixed 20 dp gap separates the heading from the buttons.
        Spacer(Modifier.height(20.dp))

        //TODO: Extract to iterable
        OperationButton("Addition", navController)
        OperationButton("Subtraction", navController)
        OperationButton("Multiplication", navController)
        OperationButton("Division", navController)
    }
}

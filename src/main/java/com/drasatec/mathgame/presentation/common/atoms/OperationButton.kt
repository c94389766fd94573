/*
 * Renders a full-width button labelled with an operation name that, when tapped, opens the
 * calculation route for that operation.
 */
package com.drasatec.mathgame.presentation.common.atoms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
fun OperationButton(operation: String, navController: NavController) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        onClick = {
            navController.navigate("calculation/${operation}")
        }) {
        Text(operation)
    }
}

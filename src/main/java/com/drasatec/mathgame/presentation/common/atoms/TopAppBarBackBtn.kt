/*
 * Chooses the top app bar's navigation icon from the current route: calculation routes get a back
 * arrow that navigates up, and every other route gets an empty composable.
 */
package com.drasatec.mathgame.presentation.common.atoms

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun topAppBarBackBtn(currentRoute: String?, navController: NavHostController): @Composable () -> Unit {
    // A null route compares as not true, so it also gets no icon.
    if(currentRoute?.startsWith("calculation") == true)
        return {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Go back")
            }
        }
    // No navigation icon outside the calculation screens
    return {}
}

/*
 * Hosts the app's single Compose UI: a Material scaffold whose top bar shows the app name and a
 * back control, over a navigation host with a home route and a calculation route. The current
 * route is read from the back stack and passed, with the controller, to topAppBarBackBtn, so the
 * bar can change with the screen. The home screen gets the controller so it can navigate, and the
 * calculation route builds its screen from the operation named in its path.
 */
package com.drasatec.mathgame

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.drasatec.mathgame.enums.CalculationType
import com.drasatec.mathgame.presentation.common.atoms.topAppBarBackBtn
import com.drasatec.mathgame.presentation.pages.CalculationScreen
import com.drasatec.mathgame.presentation.pages.HomeScreen

class MainActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                // The by delegate makes currentRoute recompute whenever navigation changes the
                // back stack; before any destination is set the entry is null, so the ?. chain
                // yields a null route.
                val backStackEntry by navController.currentBackStackEntryAsState()
                val currentRoute = backStackEntry?.destination?.route

                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.app_name)) },
                            navigationIcon = topAppBarBackBtn(currentRoute, navController)
                        )
                    }
                ) { innerPadding ->
                    NavHost(
                        navController = navController,
                        startDestination = "home",
                        modifier = Modifier.padding(innerPadding)
                    ) {
                        // Home is the start destination, so the back stack holds only this route
                        // at launch.
                        composable("home") { HomeScreen(navController) }
                        // The operation is the text of an OperationButton, e.g. Addition.
                        composable("calculation/{operation}") { entry ->
                            val operation = entry.arguments?.getString("operation").orEmpty()
                            // The same operation text is shown as the title and, uppercased,
                            // selects the enum constant: "Addition" becomes ADDITION; valueOf
                            // throws IllegalArgumentException when no constant has that name,
                            // including for the empty string a missing argument gives.
                            CalculationScreen(
                                title = operation,
                                action = CalculationType.valueOf(operation.uppercase())
                            )
                        }
                    }
                }
            }
        }
    }
}

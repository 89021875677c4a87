/*
 * Builds a single home screen in Compose: a greeting header, a search field, a balance card, four
 * quick-action buttons and a list of recent transactions, framed by a Scaffold with a bottom
 * navigation bar. HomeScreen takes both of the Scaffold's slots, and the navigation items and
 * several labels and icons, from HomeScreenComposables. The private helpers SectionTitle,
 * QuickAction and TransactionRow give the repeated rows one shared layout. The only mutable state
 * is the search text, which lives inside HomeSearchBar. Visible text comes from string resources,
 * except the transaction amounts and the icons' content descriptions.
 */
package com.example.myapplication.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.myapplication.R

@Composable
fun HomeScreen() {
    // Scaffold lays out the bottom bar first and hands the content slot PaddingValues sized to it,
    // which the content needs in order to stay clear of the bar.
    Scaffold(
        bottomBar = HomeScreenComposables.bottomNavigationBar,
        content = HomeScreenComposables.scaffoldContent
    )
}

@Composable
fun HomeHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the icon leaves free, so the icon stays at
        // the right edge and long text wraps instead of pushing it out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.hi_alex),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(R.string.greeting_subtitle),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }

        // The description is a literal, not a resource, and the tests look it up by this exact
        // string.
        Icon(
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = "Notifications"
        )
    }
}

@Composable
fun HomeSearchBar() {
    // remember keeps the text across recompositions only, so a recreated activity starts with an
    // empty field again.
    var query by remember { mutableStateOf("") }

    OutlinedTextField(
        value = query,
        onValueChange = { query = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = HomeScreenComposables.searchPlaceholderText,
        leadingIcon = HomeScreenComposables.searchIcon,
        trailingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = "Filter",
                tint = Color(0xFF7B61FF)
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(16.dp)
    )
}

@Composable
fun BalanceCard() {
    // Card clips its content to this 24dp shape, so whatever the body draws takes the same rounded
    // corners.
    Card(shape = RoundedCornerShape(24.dp)) {
        HomeScreenComposables.balanceCardBody()
    }
}

@Composable
fun QuickActionsSection() {
    Column {
        SectionTitle(title = R.string.quick_actions, seeAllLabel = HomeScreenComposables.quickSeeAllLabel)

        Spacer(modifier = Modifier.height(16.dp))

        // SpaceBetween puts the first and last actions flush with the row's edges and spreads the
        // remaining width evenly into the gaps between the four.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            QuickAction(icon = R.drawable.ic_arrow_up, label = R.string.send)
            QuickAction(icon = R.drawable.ic_arrow_down, label = R.string.receive)
            QuickAction(icon = R.drawable.ic_plus, label = R.string.top_up)
            QuickAction(icon = R.drawable.ic_transfer, label = R.string.transfer)
        }
    }
}

@Composable
fun RecentTransactionsSection() {
    // spacedBy adds 16dp between the title and each row, but none above the first item or below
    // the last.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SectionTitle(title = R.string.recent_transactions, seeAllLabel = HomeScreenComposables.recentSeeAllLabel)
        // A dollar sign followed by a digit is not a Kotlin template, so these amounts stay
        // literal and keep the minus, dollar and two-decimal form the tests match.
        TransactionRow(title = R.string.netflix_subscription, category = R.string.entertainment, amount = "-$15.99")
        TransactionRow(title = R.string.spotify_premium, category = R.string.entertainment, amount = "-$9.99")
        TransactionRow(title = R.string.amazon_shopping, category = R.string.shopping, amount = "-$84.30")
    }
}

@Composable
fun HomeBottomNavigation() {
    NavigationBar(
        containerColor = Color.White,
        content = HomeScreenComposables.navigationBarItems
    )
}

@Composable
private fun SectionTitle(title: Int, seeAllLabel: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // The empty onClick still gives the button a click action in semantics, and the caller's
        // label is drawn inside the button's RowScope.
        TextButton(onClick = {}, content = seeAllLabel)
    }
}

@Composable
private fun QuickAction(icon: Int, label: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // clip comes before background, so the 10% tint is painted inside the rounded shape;
        // swapping the two would paint square corners.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFF7B61FF).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // The label below names the action, so the icon is left out of accessibility.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = Color(0xFF7B61FF)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(text = stringResource(label), fontSize = 12.sp)
    }
}

@Composable
private fun TransactionRow(title: Int, category: Int, amount: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f on the title column pushes the amount to the row's right end, whatever the
        // width of the text.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(title), fontWeight = FontWeight.SemiBold)
            Text(text = stringResource(category), color = Color.Gray, fontSize = 12.sp)
        }

        Text(text = amount, fontWeight = FontWeight.SemiBold)
    }
}

/*
 * Holds the home screen's Compose UI as lambda values on a singleton object, so callers can pass
 * them straight into slot parameters instead of writing wrapper functions. scaffoldContent takes
 * the scaffold's inner padding and builds a LazyColumn. Its items are the header, search bar,
 * balance card, quick actions and recent transactions, with spacers before and after, and each
 * item is a lambda stored further down. The remaining values are smaller slots: search placeholder
 * and icon, the balance card body with its drawn trend line, "see all" labels, and the four bottom
 * navigation tabs. Nothing here keeps state; all text comes from string resources.
 */
package com.example.myapplication.ui.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.myapplication.R

object HomeScreenComposables {

    val bottomNavigationBar: @Composable () -> Unit = { HomeBottomNavigation() }

    /**
     * The caller's paddingValues is applied first, so the list clears the scaffold bars; the 24dp
     * horizontal padding is then added inside it. The references to headerItem and the other items
     * are read only when this lambda runs, after the object has finished initializing. Reading a
     * property declared later directly in an initializer would see null.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // spacedBy(24dp) also puts a gap after each spacer item. The header therefore starts
            // 16 + 24 = 40dp below the top padding, and the last spacer leaves 24 + 24 = 48dp
            // below the transactions section.
            item(content = spacerItem16)
            item(content = headerItem)
            item(content = searchBarItem)
            item(content = balanceCardItem)
            item(content = quickActionsItem)
            item(content = recentTransactionsItem)
            item(content = spacerItem24)
        }
    }

    /**
     * The LazyItemScope receiver gives these lambdas the exact type that item(content = ...)
     * expects, so they can be passed without wrapping.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = { HomeHeader() }

    val searchBarItem: @Composable LazyItemScope.() -> Unit = { HomeSearchBar() }

    val balanceCardItem: @Composable LazyItemScope.() -> Unit = { BalanceCard() }

    val quickActionsItem: @Composable LazyItemScope.() -> Unit = { QuickActionsSection() }

    val recentTransactionsItem: @Composable LazyItemScope.() -> Unit = { RecentTransactionsSection() }

    val spacerItem16: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }

    val spacerItem24: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(24.dp)) }

    /**
     * Placeholder and icon share the same light grey, so the empty search field reads as one muted
     * unit.
     */
    val searchPlaceholderText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_placeholder),
            color = Color(0xFFBDBDBD)
        )
    }

    /**
     * contentDescription is null, so accessibility services skip this icon.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            tint = Color(0xFFBDBDBD)
        )
    }

    /**
     * Box stacks its children in declaration order. The text column sits at the top start, and the
     * wallet icon and trend canvas are aligned to corners, so they draw over any column content
     * they overlap. The 24dp padding comes after the gradient background, so the gradient fills
     * the whole width while the children sit inside the padding.
     */
    val balanceCardBody: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFF7B61FF), Color(0xFF5A42E6))
                    )
                )
                .padding(24.dp)
        ) {
            Column {
                // Label and eye icon are centred on each other vertically, and the 8dp spacer
                // separates them.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.total_balance),
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Icon(
                        painter = painterResource(R.drawable.ic_eye),
                        contentDescription = "Show balance",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White.copy(alpha = 0.8f)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The balance text is the largest element on the card at 32sp bold; its value
                // comes from a string resource, not from data passed in.
                Text(
                    text = stringResource(R.string.balance_amount),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(12.dp))

                // clip comes before background, so the 20% white fill takes the rounded pill
                // shape. The later padding then sits inside the fill and sizes the chip around its
                // text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color.White.copy(alpha = 0.2f))
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.balance_change),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }

            // At 20% alpha and with a null contentDescription, the wallet icon is decoration that
            // screen readers skip.
            Icon(
                painter = painterResource(R.drawable.ic_wallet),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopEnd),
                tint = Color.White.copy(alpha = 0.2f)
            )

            // Alignment places the fixed 140 by 60dp canvas in the bottom-end corner of the Box's
            // padded area.
            Canvas(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(140.dp)
                    .height(60.dp),
                onDraw = {
                    val path = Path().apply {
                        // Coordinates are fractions of the canvas size, and y grows downward. On
                        // 140 by 60dp, the line starts at (0, 48dp), the first curve ends at
                        // (84dp, 30dp), and the second ends at (140dp, 12dp), so it rises overall
                        // from left to right.
                        moveTo(0f, size.height * 0.8f)
                        cubicTo(
                            size.width * 0.2f,
                            size.height * 0.9f,
                            size.width * 0.4f,
                            size.height * 0.1f,
                            size.width * 0.6f,
                            size.height * 0.5f
                        )
                        // The curve's end point (size.width, 0.2 × height) is the same point
                        // drawCircle uses as its centre, so a 4dp dot marks the end of the line.
                        cubicTo(
                            size.width * 0.8f,
                            size.height * 0.9f,
                            size.width * 0.9f,
                            size.height * 0.3f,
                            size.width,
                            size.height * 0.2f
                        )
                    }
                    drawPath(
                        path = path,
                        color = Color.White.copy(alpha = 0.6f),
                        style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                    )
                    drawCircle(
                        color = Color.White,
                        radius = 4.dp.toPx(),
                        center = Offset(size.width, size.height * 0.2f)
                    )
                }
            )
        }
    }

    /**
     * The two "see all" labels are identical but separate values, so restyling one leaves the
     * other unchanged. The RowScope receiver matches row-based slots.
     */
    val quickSeeAllLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_all),
            color = Color(0xFF7B61FF),
            fontSize = 14.sp
        )
    }

    val recentSeeAllLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_all),
            color = Color(0xFF7B61FF),
            fontSize = 14.sp
        )
    }

    /**
     * The icon's contentDescription reads the same string resource as the tab label, so the icon
     * is announced with the tab's name.
     */
    val homeTabIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_home),
            contentDescription = stringResource(R.string.home)
        )
    }

    val homeTabLabel: @Composable () -> Unit = { Text(stringResource(R.string.home)) }

    val analyticsTabIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_analytics),
            contentDescription = stringResource(R.string.analytics)
        )
    }

    val analyticsTabLabel: @Composable () -> Unit = { Text(stringResource(R.string.analytics)) }

    val cardsTabIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cards),
            contentDescription = stringResource(R.string.cards)
        )
    }

    val cardsTabLabel: @Composable () -> Unit = { Text(stringResource(R.string.cards)) }

    val profileTabIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_person),
            contentDescription = stringResource(R.string.profile)
        )
    }

    val profileTabLabel: @Composable () -> Unit = { Text(stringResource(R.string.profile)) }

    /**
     * Home is the only item given selected = true, so it alone shows the purple selected colours.
     * The other three set only unselected colours, since their selected colours never show while
     * selected stays false. Every item sets a transparent indicator, so no pill is drawn behind
     * the selected icon.
     */
    val navigationBarItems: @Composable RowScope.() -> Unit = {
        NavigationBarItem(
            selected = true,
            onClick = {},
            icon = homeTabIcon,
            label = homeTabLabel,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF7B61FF),
                selectedTextColor = Color(0xFF7B61FF),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFFBDBDBD),
                unselectedTextColor = Color(0xFFBDBDBD)
            )
        )

        NavigationBarItem(
            selected = false,
            onClick = {},
            icon = analyticsTabIcon,
            label = analyticsTabLabel,
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFFBDBDBD),
                unselectedTextColor = Color(0xFFBDBDBD)
            )
        )

        NavigationBarItem(
            selected = false,
            onClick = {},
            icon = cardsTabIcon,
            label = cardsTabLabel,
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFFBDBDBD),
                unselectedTextColor = Color(0xFFBDBDBD)
            )
        )

        NavigationBarItem(
            selected = false,
            onClick = {},
            icon = profileTabIcon,
            label = profileTabLabel,
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFFBDBDBD),
                unselectedTextColor = Color(0xFFBDBDBD)
            )
        )
    }

    /**
     * Calls HomeScreen with no arguments, giving a parameterless composable suitable for
     * previewing the whole screen.
     */
    val homeScreenPreview: @Composable () -> Unit = {
        HomeScreen()
    }
}

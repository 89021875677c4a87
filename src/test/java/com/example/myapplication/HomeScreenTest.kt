/*
 * Renders the home screen under Robolectric at a fixed 411x891dp xhdpi configuration with native
 * graphics, then checks it through the Compose semantics tree and a drawn bitmap. Each test starts
 * an activity and idles the main looper so that composition and layout finish. It then finds the
 * Compose root view inside the decor view and reads texts, content descriptions, actions and
 * window bounds from its semantics nodes. Pixel and bounds figures rely on the 2px per dp that the
 * xhdpi qualifier gives. Expected strings are resolved through the application, so they follow the
 * resource values.
 */
package com.example.myapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.example.myapplication.ui.home.HomeScreenComposables
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = app.getString(id)

    /**
     * Runs every task queued on the main looper, which includes pending recompositions and layout
     * passes; without it, reads could see a stale tree.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup drives the activity through create, start and resume before idling, so HomeScreen is
     * composed and laid out on return.
     */
    private fun start(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The unmerged tree keeps each Text as its own node; the merged tree folds a clickable's child
     * texts into the clickable, which is what button lookups need.
     */
    private fun Activity.root(merged: Boolean = false): SemanticsNode {
        // Depth-first search that returns the first view implementing ViewRootForTest; the
        // double-bang below throws if the window has no Compose view.
        fun find(view: View): ViewRootForTest? =
            view as? ViewRootForTest
                ?: (view as? ViewGroup)?.run { (0 until childCount).firstNotNullOfOrNull { find(getChildAt(it)) } }
        val owner = find(window.decorView)!!.semanticsOwner
        return if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order flattening, so a parent always comes before its children and node() returns the
     * first match in drawing-tree order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.ownTexts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.texts() = all().flatMap { it.ownTexts() }

    private fun SemanticsNode.descriptions() =
        all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /**
     * Throws NoSuchElementException when no node carries the resolved string.
     */
    private fun SemanticsNode.node(id: Int) = all().first { string(id) in it.ownTexts() }

    private fun Activity.screenshot(): Bitmap {
        val view = window.decorView
        // The bitmap matches the decor view's size, so its pixel coordinates line up with
        // boundsInWindow.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** True when a "See all" button stands on the same row as the section title. */
    private fun Activity.seeAllBeside(title: Int): Boolean {
        val titleBounds = root().node(title).boundsInWindow
        return root(merged = true).all().any {
            // Title bounds come from the unmerged tree, but the button from the merged one, where
            // its label text merges into the node that holds OnClick. The button counts only if
            // its sole text is the see-all string and its vertical span covers the title's centre:
            // a centre y of 500 with the button from 480 to 530 passes.
            SemanticsActions.OnClick in it.config && it.texts() == listOf(string(R.string.see_all)) &&
                titleBounds.center.y in it.boundsInWindow.top..it.boundsInWindow.bottom
        }
    }

    @Test
    fun launcherActivityShowsHomeScreen() {
        // The activity is resolved from the manifest's launcher intent rather than named, so this
        // also checks that MainActivity is the launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get().also { idle() }

        val texts = activity.root().texts()
        println(texts.joinToString("\n"))
        // The path is relative to the working directory, and the output stream throws if the
        // target directory does not exist there.
        File("target/home-screen.png").outputStream().use {
            activity.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertTrue(texts.containsAll(listOf(string(R.string.hi_alex), string(R.string.home))))
    }

    @Test
    fun headerShowsGreetingAndNotificationIcon() {
        val root = start().root()

        assertTrue(root.texts().containsAll(listOf(string(R.string.hi_alex), string(R.string.greeting_subtitle))))
        assertTrue("Notifications" in root.descriptions())
    }

    @Test
    fun searchFieldShowsPlaceholderUntilTextIsTyped() {
        val activity = start()
        val placeholder = string(R.string.search_placeholder)
        assertTrue(placeholder in activity.root().texts())
        assertTrue("Filter" in activity.root().descriptions())

        // Invoking SetText stands in for typing; the field is the only node expected to expose
        // that action.
        val field = activity.root().all().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("coffee"))
        idle()

        // The tree is read again after idling so the assertions see the recomposed field, whose
        // non-empty value hides the placeholder.
        val typed = activity.root().all().first { SemanticsActions.SetText in it.config }
        assertEquals("coffee", typed.config[SemanticsProperties.EditableText].text)
        assertFalse(placeholder in activity.root().texts())
    }

    @Test
    fun balanceCardShowsBalanceOnGradientThatFillsTheCard() {
        val activity = start()
        val root = activity.root()
        assertTrue(
            root.texts().containsAll(
                listOf(R.string.total_balance, R.string.balance_amount, R.string.balance_change).map(::string)
            )
        )
        assertTrue("Show balance" in root.descriptions())

        // 4px inside the card's right edge, which lies 24dp (48px at xhdpi) from the window's.
        val bitmap = activity.screenshot()
        val pixel = bitmap.getPixel(bitmap.width - 52, root.node(R.string.balance_amount).boundsInWindow.center.y.toInt())
        // White or gray pixels have equal channels, so a blue-minus-red gap above 80 can only come
        // from a colored fill reaching that far right.
        assertTrue(android.graphics.Color.blue(pixel) - android.graphics.Color.red(pixel) > 80)
    }

    @Test
    fun quickActionsShowTitleSeeAllAndFourActions() {
        val activity = start()

        assertTrue(
            activity.root().texts().containsAll(
                listOf(R.string.quick_actions, R.string.send, R.string.receive, R.string.top_up, R.string.transfer)
                    .map(::string)
            )
        )
        assertTrue(activity.seeAllBeside(R.string.quick_actions))
    }

    @Test
    fun recentTransactionsShowEachRowWithCategoryAndAmount() {
        val activity = start()
        val texts = activity.root().texts()

        assertTrue(
            texts.containsAll(
                listOf(R.string.netflix_subscription, R.string.spotify_premium, R.string.amazon_shopping).map(::string)
            )
        )
        assertEquals(2, texts.count { it == string(R.string.entertainment) })
        assertEquals(1, texts.count { it == string(R.string.shopping) })
        // The regex accepts a minus, a dollar sign, whole units and exactly two decimals, for
        // example "-$84.30".
        assertEquals(3, texts.count { it.matches(Regex("-\\$\\d+\\.\\d\\d")) })
        assertTrue(activity.seeAllBeside(R.string.recent_transactions))
    }

    @Test
    fun bottomNavigationSelectsHomeOnly() {
        // Only navigation items expose Selected; single() throws if a merged item holds anything
        // other than one text.
        val tabs = start().root(merged = true).all()
            .filter { SemanticsProperties.Selected in it.config }
            .associate { it.texts().single() to it.config[SemanticsProperties.Selected] }

        assertEquals(
            listOf(R.string.home, R.string.analytics, R.string.cards, R.string.profile).map(::string)
                .zip(listOf(true, false, false, false)).toMap(),
            tabs
        )
    }

    @Test
    fun sectionsFollowScaffoldContentOrderInsideScaffoldInsetsAndSideMargins() {
        val root = start().root()
        val tops = listOf(
            R.string.hi_alex, R.string.search_placeholder, R.string.total_balance,
            R.string.quick_actions, R.string.recent_transactions
        ).map { root.node(it).boundsInWindow.top }
        // The first node with a vertical scroll range is taken as the scrolling container that
        // holds the sections.
        val list = root.all().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.boundsInWindow

        // Sorted tops equal to the listed order means each section starts lower than the one
        // before.
        assertEquals(tops.sorted(), tops)
        // At xhdpi 1dp is 2px: the header starts 16dp + 24dp below the list's top, 24dp from the window's side.
        assertEquals(list.top + 80f, tops.first())
        assertEquals(48f, root.node(R.string.hi_alex).boundsInWindow.left)
        // The list ending at or above the Home tab's top shows that the content area stops at the
        // bottom bar instead of running under it.
        assertTrue(list.bottom <= root.node(R.string.home).boundsInWindow.top)
    }

    @Test
    fun previewShowsTheHomeScreen() {
        // A bare ComponentActivity hosts only the preview content, so any difference from
        // MainActivity's texts shows up in the list comparison.
        val preview = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        preview.setContent(content = HomeScreenComposables.homeScreenPreview)
        idle()

        // The comparison covers both content and order of texts, since both lists come from the
        // same pre-order walk.
        assertEquals(start().root().texts(), preview.root().texts())
    }
}

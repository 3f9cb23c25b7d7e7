package com.lordarex.zenvotia3.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every Compose semantics node shown under the view, from each Compose root among its descendants. */
fun nodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
        nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the click action of [start], or of its nearest clickable parent. */
fun clickFrom(start: SemanticsNode) {
    var node = start
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The first Compose node under [view] that shows [text], or null when none does. */
fun nodeShowing(view: View, text: String): SemanticsNode? = nodes(view).firstOrNull { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
}

/** Clicks the Compose node under [view] that shows [text], or its nearest clickable parent. */
fun clickNodeShowing(view: View, text: String) = clickFrom(checkNotNull(nodeShowing(view, text)) { "No node shows \"$text\"" })

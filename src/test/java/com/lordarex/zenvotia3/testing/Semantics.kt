package com.lordarex.zenvotia3.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode

/** Every Compose semantics node shown under the view, from each Compose root among its descendants. */
fun nodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
        nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/*
 * Holds two composable lambdas, each drawing one drawable as an Icon tinted with
 * FmjTheme.colors.cafe_0d7. Callers reuse each stored instance rather than building a new lambda
 * on every composition.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

// Cached icon lambdas used by the quote detail screen's share and close buttons.
object ComposableSingletonsDetailQuoteScreen {
    /**
     * The lambda is built once, when the object is first loaded, and its key keeps it apart from
     * lambda_2's group.
     */
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            key = 2140402055,
            tracked = false,
            block = @Composable {
                // The content description gives screen readers a label, since the icon has no
                // text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_share_quote),
                    contentDescription = "Share",
                    tint = FmjTheme.colors.cafe_0d7,
                )
            },
        ) as @Composable () -> Unit
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            key = 1347865982,
            tracked = false,
            block = @Composable {
                // The close icon uses the same tint as the share icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Close",
                    tint = FmjTheme.colors.cafe_0d7,
                )
            },
        ) as @Composable () -> Unit
}

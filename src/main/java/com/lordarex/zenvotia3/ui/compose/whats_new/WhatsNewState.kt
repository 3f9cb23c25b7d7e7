/*
 * Screen state holding one nullable WhatsNewVM, which is non-null by default.
 */
package com.lordarex.zenvotia3.ui.compose.whats_new

import com.lordarex.zenvotia3.ui.compose.whats_new.model.WhatsNewVM

data class WhatsNewState(
    val whatsNewVM: WhatsNewVM? = WhatsNewVM("", "", "","",1)
    )

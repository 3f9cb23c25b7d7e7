/*
 * Renders the benefits of one quiz page as a vertical stack of rounded cards. Each card shows an
 * icon beside a bold title and a description. All content comes from page.benefits and the
 * FmjTheme colours and typography, and the composable keeps no state of its own.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lordarex.zenvotia3.ui.model.BenefitsQuizData
import com.lordarex.zenvotia3.ui.theme.FmjTheme

/**
 * Emits one card per entry in page.benefits, so an empty list produces an empty Column.
 */
@Composable
fun BenefitCard(
    page: BenefitsQuizData,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // In the card modifier, the first padding comes before clip and background, so the
        // 4dp/16dp acts as a margin outside the platinum shape. The trailing 12dp padding then
        // insets the content inside the shape.
        page.benefits.forEach { benefit ->
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp, horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(FmjTheme.colors.platinum)
                    .padding(12.dp), contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads benefit.icon into a 40dp square. The same drawable resource
                    // serves as the placeholder while loading and as the image on failure; when
                    // placeholder is null, neither state shows a drawable. A null
                    // contentDescription marks the icon as decorative.
                    AsyncImage(
                        model = benefit.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterVertically),
                        placeholder = benefit.placeholder?.let { painterResource(id = it) },
                        error = benefit.placeholder?.let { painterResource(id = it) },
                    )
                    // Puts a fixed 12dp gap between the icon and the text column.
                    Spacer(Modifier.width(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 4dp bottom padding separates the title from the description below
                        // it.
                        CustomText(
                            text = benefit.title,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = FmjTheme.colors.cafe,
                            style = FmjTheme.typography.headline2.copy(fontWeight = FontWeight.Bold)
                        )
                        // Keeps the subhead style but overrides it to 15sp text with a 20sp line
                        // height.
                        CustomText(
                            text = benefit.description,
                            color = FmjTheme.colors.walnut,
                            style = FmjTheme.typography.subhead.copy(
                                fontSize = 15.sp,
                                lineHeight = 20.sp
                            )

                        )
                    }
                }
            }
        }
    }
}

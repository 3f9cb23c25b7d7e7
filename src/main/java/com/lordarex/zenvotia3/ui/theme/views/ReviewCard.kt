/*
 * Draws one review as a rounded card with a tinted quote mark, a row of stars, the review text and
 * the reviewer's avatar, stacked top to bottom in one centered column. Only page.review is read,
 * and no state is kept, so the card redraws whenever the caller passes a different ReviewQuizData.
 * Colors and type come from FmjTheme, and Coil fetches the avatar asynchronously.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.ReviewQuizData
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun ReviewCard(page: ReviewQuizData) {
    // Modifier order matters here. Padding comes first, so the 16dp acts as an outer margin that
    // the background does not fill. Clip comes before background, so the platinum fill gets the
    // rounded corners.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(FmjTheme.colors.platinum)
    ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_quote),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(FmjTheme.colors.alabaster)
                )
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Always draws exactly five stars, because the count is fixed here and not
                    // read from page. With colorFilter set to null, each star keeps the drawable's
                    // own colors.
                    repeat(5) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_insights_star),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = null,
                        )
                    }
                }
                    // The text is centered and uses headline1 with only its size and weight
                    // changed to 16sp bold. Copy keeps every other headline1 property.
                    CustomText(
                        text = page.review.description,
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 0.dp),
                        textAlign = TextAlign.Center,
                        style = FmjTheme.typography.headline1.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                        color = FmjTheme.colors.cafe
                    )
                Spacer(modifier = Modifier.height(16.dp))
                // Coil loads page.review.avatar. The bundled avatar drawable shows while the image
                // loads and also if the load fails. Crop fills the 64dp square before clip trims
                // it to a circle.
                AsyncImage(
                    model = page.review.avatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.img_quiz_review_avatar),
                    error = painterResource(id = R.drawable.img_quiz_review_avatar),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
    }
}

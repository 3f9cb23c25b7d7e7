/*
 * Defines the app's two bundled font families and two FmjTypography scales built from them, plus
 * the composition local through which composables read the active scale. Each scale maps every
 * text role to a TextStyle that takes its family and weight from the families here and its size
 * and line height from a Primitive entry. The scales share weights and families and differ only in
 * which Primitive metrics a few roles borrow. Nothing reads a scale directly from this file's
 * locals until some ancestor provides one through LocalFmjTypography, because reading it without a
 * provider throws.
 */
package com.lordarex.zenvotia3.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lordarex.zenvotia3.R

/**
 * Holds only Normal and Bold faces, and every Canela style in both scales asks for exactly one of
 * these two weights. A new Canela role with another weight, such as SemiBold, would be rendered
 * from whichever face Compose's font matching picks, so it needs its own Font entry here to render
 * that weight exactly.
 */
val canelaFontFamily = FontFamily(
    Font(R.font.canela_regular_400, FontWeight.Normal),
    Font(R.font.canela_bold_700, FontWeight.Bold)
)

/**
 * Holds only Normal and SemiBold faces, which cover every weight the SF Pro roles in both scales
 * request. A role asking for Bold would again fall back through Compose's font matching rather
 * than use a true bold face, so a new weight means a new Font entry.
 */
val sfProTextFontFamily = FontFamily(
    Font(R.font.sf_pro_regular, FontWeight.Normal),
    Font(R.font.sf_pro_semibold_600, FontWeight.SemiBold)
)

/**
 * Standard scale. Each role takes the size and line height of the Primitive of the same name.
 * Display roles (largeTitle1 to title2, headline1) use Canela and the rest use SF Pro.
 * captionRegular1 and captionSemiBold1 share the Caption1 metrics and differ only in weight.
 */
val typography = FmjTypography(
    largeTitle1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.LargeTitle1.fontSize,
        lineHeight = Primitive.LargeTitle1.lineHeight
    ),
    largeTitle2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.LargeTitle2.fontSize,
        lineHeight = Primitive.LargeTitle2.lineHeight
    ),
    largeTitle3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.LargeTitle3.fontSize,
        lineHeight = Primitive.LargeTitle3.lineHeight
    ),
    title1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title1.fontSize,
        lineHeight = Primitive.Title1.lineHeight
    ),
    title2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title2.fontSize,
        lineHeight = Primitive.Title2.lineHeight
    ),
    headline1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Headline1.fontSize,
        lineHeight = Primitive.Headline1.lineHeight
    ),
    title3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Title3.fontSize,
        lineHeight = Primitive.Title3.lineHeight
    ),
    title4 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Title4.fontSize,
        lineHeight = Primitive.Title4.lineHeight
    ),
    headline2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Headline2.fontSize,
        lineHeight = Primitive.Headline2.lineHeight
    ),
    body = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Body.fontSize,
        lineHeight = Primitive.Body.lineHeight
    ),
    callout = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Callout.fontSize,
        lineHeight = Primitive.Callout.lineHeight
    ),
    subhead = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Subhead.fontSize,
        lineHeight = Primitive.Subhead.lineHeight
    ),
    footnote = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Footnote.fontSize,
        lineHeight = Primitive.Footnote.lineHeight
    ),
    captionRegular1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption1.fontSize,
        lineHeight = Primitive.Caption1.lineHeight
    ),
    captionSemiBold1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption1.fontSize,
        lineHeight = Primitive.Caption1.lineHeight
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption2.fontSize,
        lineHeight = Primitive.Caption2.lineHeight
    )
)

/**
 * A compact variant of typography for the same roles with the large display roles stepped down.
 * largeTitle1, largeTitle2 and largeTitle3 all take Title1 metrics, so the three render at one
 * identical size. title1 and title2 both take Title2 metrics, and body takes Subhead metrics. For
 * example, a screen styled with largeTitle3 gets Title1's font size and line height here instead
 * of LargeTitle3's. Every other role, along with every weight and family, matches typography
 * exactly, so a change to a shared role must be made in both scales to keep them in step.
 */
val typographyAdapt = FmjTypography(
    largeTitle1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title1.fontSize,
        lineHeight = Primitive.Title1.lineHeight
    ),
    largeTitle2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title1.fontSize,
        lineHeight = Primitive.Title1.lineHeight
    ),
    largeTitle3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title1.fontSize,
        lineHeight = Primitive.Title1.lineHeight
    ),
    title1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title2.fontSize,
        lineHeight = Primitive.Title2.lineHeight
    ),
    title2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Title2.fontSize,
        lineHeight = Primitive.Title2.lineHeight
    ),
    headline1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = canelaFontFamily,
        fontSize = Primitive.Headline1.fontSize,
        lineHeight = Primitive.Headline1.lineHeight
    ),
    title3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Title3.fontSize,
        lineHeight = Primitive.Title3.lineHeight
    ),
    title4 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Title4.fontSize,
        lineHeight = Primitive.Title4.lineHeight
    ),
    headline2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Headline2.fontSize,
        lineHeight = Primitive.Headline2.lineHeight
    ),
    body = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Subhead.fontSize, // Body uses the subheading size here.
        lineHeight = Primitive.Subhead.lineHeight
    ),
    callout = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Callout.fontSize,
        lineHeight = Primitive.Callout.lineHeight
    ),
    subhead = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Subhead.fontSize,
        lineHeight = Primitive.Subhead.lineHeight
    ),
    footnote = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Footnote.fontSize,
        lineHeight = Primitive.Footnote.lineHeight
    ),
    captionRegular1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption1.fontSize,
        lineHeight = Primitive.Caption1.lineHeight
    ),
    captionSemiBold1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption1.fontSize,
        lineHeight = Primitive.Caption1.lineHeight
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = sfProTextFontFamily,
        fontSize = Primitive.Caption2.fontSize,
        lineHeight = Primitive.Caption2.lineHeight
    )
)

/**
 * A theme composable must supply either scale with CompositionLocalProvider before any descendant
 * reads this. Because the local is static, reads are not tracked individually. Swapping the
 * provided scale, for example from typography to typographyAdapt, recomposes the whole subtree
 * under the provider, which suits a value that is set once and rarely changes.
 */
val LocalFmjTypography = staticCompositionLocalOf<FmjTypography> {
    // Runs only when a read finds no provider above it, and throws an IllegalStateException with
    // this message. A missing theme wrapper therefore fails on first use instead of silently
    // rendering with some default scale.
    error("No typography provided")
}

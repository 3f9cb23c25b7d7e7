/*
 * Turns text containing a few inline markup tags into styled Compose text. CustomText parses its
 * input with parseHtmlText and hands the result, with the caller's color, alignment and style, to
 * a Material Text. parseHtmlText walks regex matches left to right, copying untagged text between
 * them and appending each tagged body with its style.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import java.util.regex.Pattern

@Composable
fun CustomText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color,
    style: TextStyle
) {
    val styledText: AnnotatedString = parseHtmlText(text)
    Text(
        text = styledText,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style
    )
}

// Tags: i = italic, l = underline, u = uppercase, s = strikethrough, b = bold
fun parseHtmlText(htmlText: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The backreference requires a matching closing tag, and the lazy body ends at the first one;
    // tags inside a body, or pairs spanning a line break, stay literal.
    val matcher = Pattern.compile("<(i|l|u|s|b)>(.*?)</\\1>").matcher(htmlText)
    var lastIndex = 0

    while (matcher.find()) {
        val tag = matcher.group(1) ?: ""
        val content = matcher.group(2) ?: ""
        val startIndex = matcher.start(2)
        val endIndex = matcher.end(2)

        // Copies untagged text before this match: "a <b>x</b> c" gives plain "a ", bold "x".
        builder.append(htmlText.substring(lastIndex, matcher.start()))

        when (tag) {
            "i" -> builder.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(content) }
            "l" -> builder.withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(content) }
            "u" -> builder.withStyle(SpanStyle()) { append(content.uppercase()) }
            "s" -> builder.withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(content) }
            "b" -> builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(content) }
        }

        lastIndex = matcher.end()
    }

    // Appends the tail; with no matches the input passes through unchanged.
    if (lastIndex < htmlText.length) {
        builder.append(htmlText.substring(lastIndex))
    }

    return builder.toAnnotatedString()
}

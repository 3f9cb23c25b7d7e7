/*
 * Provides two back-arrow visuals. BackButton draws a 30dp white circle holding a clickable icon
 * that calls onClick. backButton is a bare composable lambda with a taupe arrow icon and no click
 * handling of its own, so any tap response must come from whatever hosts it.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun BackButton(
    onClick: () -> Unit
){
    // The Box and the IconButton are both 30dp, so the circular background exactly covers the
    // button's touch area.
    Box(
        modifier = Modifier
            .size(30.dp)
            .background(
                shape = CircleShape, color = FmjTheme.colors.white
            ), contentAlignment = Alignment.TopStart
    ){
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(30.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_button),
                contentDescription = "back button",
                tint = FmjTheme.colors.almostBlack
            )
        }
    }
}

val backButton = @Composable {
    // The AutoMirrored icon flips horizontally in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = FmjTheme.colors.taupe
    )
}

/*
 * Renders a vertical list of text options as tappable rows, keeps the chosen set in local Compose
 * state and reports each click through a callback tagged with the caller's key. CustomSelector
 * owns the selection and a scale value per option, while OptionRow only draws one row from the
 * values passed down and forwards its clicks. When triggerAnimation is true, a one-shot effect
 * pulses the rows in turn and then calls onAnimationEnd.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CustomSelector(
    options: List<String>,
    key: String,
    initialSelectedOptions: Set<String>,
    onOptionsSelectedChange: (String, Set<String>) -> Unit,
    multipleSelection: Boolean,
    triggerAnimation: Boolean,
    onAnimationEnd: () -> Unit
) {
    // The mode only changes the drawable for selected rows; unselected rows use one shared icon in
    // both modes.
    val selectedIcon = if (multipleSelection) {
        R.drawable.ic_selected_multiple_item
    } else {
        R.drawable.ic_selected_single_item
    }

    val interactionSource = remember { MutableInteractionSource() }
    // This is remembered without a key, so it is seeded from initialSelectedOptions only on first
    // composition, and later changes to that parameter are ignored.
    val currentSelection = remember { mutableStateOf(initialSelectedOptions.toMutableSet()) }

    // Animation states for each option
    val scaleStates = options.map { remember { Animatable(1f) } }

    // Pulse each option in turn while the animation is requested
    if (triggerAnimation) {
        // With a Unit key, this runs once each time this branch enters composition, and it is
        // cancelled if triggerAnimation turns false first.
        LaunchedEffect(Unit) {
            // Each pulse runs in its own child coroutine and lasts 200 ms, but the loop waits only
            // 100 ms, so pulses overlap. With 3 options they start at 0, 100 and 200 ms, and the
            // last ends at 400 ms, exactly when the final delay below expires.
            options.forEachIndexed { index, option ->
                launch {
                    scaleStates[index].animateTo(1.1f, animationSpec = tween(durationMillis = 100))
                    scaleStates[index].animateTo(1f, animationSpec = tween(durationMillis = 100))
                }
                delay(100) // Sequential animation delay
            }
            delay(100) // End of all animations
            onAnimationEnd()
        }
    }
    Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        options.forEachIndexed { index, option ->
            val isSelected = currentSelection.value.contains(option)
            // scaleStates is read during composition, so every frame of a pulse recomposes the
            // rows.
            OptionRow(
                option = option,
                isSelected = isSelected,
                onOptionClick = {
                    val newSelection = currentSelection.value.toMutableSet()
                    if (multipleSelection) {
                        // Toggling works on a copy, so the old set is never changed in place. For
                        // example, {A} plus a click on B gives {A, B}, and a later click on A
                        // gives {B}.
                        if (isSelected) newSelection.remove(option) else newSelection.add(option)
                    } else {
                        // Clicking the option that is already selected keeps it selected but still
                        // calls onOptionsSelectedChange.
                        newSelection.clear()
                        newSelection.add(option)
                    }
                    currentSelection.value = newSelection
                    onOptionsSelectedChange(key, newSelection)
                },
                interactionSource = interactionSource,
                selectedIcon = selectedIcon,
                scaleFactor = scaleStates[index].value
            )
        }
    }
}

/**
 * The interaction source comes from CustomSelector and is shared by all rows. Clicks show no
 * ripple because indication is null.
 */
@Composable
fun OptionRow(
    option: String,
    isSelected: Boolean,
    onOptionClick: () -> Unit,
    interactionSource: MutableInteractionSource,
    selectedIcon: Int,
    scaleFactor: Float
) {
    // Inside the 64 dp height, 6 dp of vertical padding leaves a 52 dp bordered, clickable box,
    // and its content is inset a further 20 dp on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .scale(scaleFactor) // Scale the whole row
            .height(64.dp)
            .padding(vertical = 6.dp)
            .scale(scaleFactor)
            .border(
                width = 2.dp,
                color = FmjTheme.colors.alabaster,
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                color = if (isSelected) FmjTheme.colors.platinum else FmjTheme.colors.isabelline,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onOptionClick() }
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text take all leftover width, which keeps the icon at the row's
        // end.
        CustomText(
            text = option,
            style = FmjTheme.typography.body,
            color = FmjTheme.colors.cafe,
            modifier = Modifier
                .weight(1f) // Takes available space
                .wrapContentHeight()
        )
        Icon(
            painter = painterResource(id = if (isSelected) selectedIcon else R.drawable.ic_unselected_item),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (isSelected) FmjTheme.colors.walnut else FmjTheme.colors.alabaster
        )
    }
}

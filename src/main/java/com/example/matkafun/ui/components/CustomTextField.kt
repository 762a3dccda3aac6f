/*
 * Wraps a Material 3 outlined text field with a 12 dp rounded shape, red focus accents and
 * optional password masking. The caller owns the text through value and onValueChange. Password
 * visibility comes from the caller when onToggleVisibility is given, and from a remembered local
 * flag otherwise. That one visibility value drives the eye icon, what its click does and whether
 * the text is masked.
 */
package com.example.matkafun.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.matkafun.R
import com.example.matkafun.ui.theme.primaryRed

@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    hint: String = "",
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    suffixIcon: ImageVector? = null,
    isPassword: Boolean = false,
    isPasswordVisible: Boolean = false,
    onToggleVisibility: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    singleLine: Boolean = true
) {
    // Used only when the caller does not control visibility itself
    var passwordVisibleInternal by remember {
        mutableStateOf(false)
    }
    // The let yields isPasswordVisible whenever a callback exists, so the elvis falls back to the
    // local flag only when onToggleVisibility is null; a passed isPasswordVisible without a
    // callback is ignored.
    val isVisible = onToggleVisibility?.let { isPasswordVisible } ?: passwordVisibleInternal

    // The label slot shows label, or hint when label is empty; the caller's modifier always gets
    // fillMaxWidth appended.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(if (label.isNotEmpty()) label else hint, fontSize = 14.sp) },
        leadingIcon = leadingIcon?.let {
            {
                Icon(it, contentDescription = null, modifier = Modifier.size(20.dp), tint = primaryRed)
            }
        },
        trailingIcon = {
            if (isPassword) {
                // The eye button appears only for password fields, so suffixIcon is never shown
                // when isPassword is true.
                IconButton(onClick = {
                    if (onToggleVisibility != null) {
                        onToggleVisibility()
                    } else {
                        // Flipping the remembered state triggers recomposition, which recomputes
                        // isVisible and so swaps both the icon and the masking.
                        passwordVisibleInternal = !passwordVisibleInternal
                    }
                }) {
                    Icon(
                        painterResource(if (isVisible) R.drawable.ic_visibility else R.drawable.ic_visibility_off),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Gray
                    )
                }
            } else if (suffixIcon != null) {
                // The suffix icon is decorative only and has no click handler.
                Icon(suffixIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Gray)
            }
        },
        visualTransformation = if (isPassword && !isVisible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (keyboardOptions == KeyboardOptions.Default && keyboardType != KeyboardType.Text) {
            // keyboardType is used only when keyboardOptions is left at its default; for example,
            // Number with default options gives a numeric keyboard, while any custom options win
            // and keyboardType is dropped.
            KeyboardOptions(keyboardType = keyboardType)
        } else keyboardOptions,
        singleLine = singleLine,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = primaryRed,
            unfocusedBorderColor = Color.LightGray,
            focusedLabelColor = primaryRed
        )
    )
}

// Part of the sign-in stand-ins (Firebase Auth's provider flow, Google Sign-In): the form where a person, or a test,
// enters the account to sign in with. No account is made up: what is entered is what the app is handed.
package standin

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import java.util.UUID

class SignInForm(context: Context) {
    val email = EditText(context).apply {
        tag = "email"
        hint = "Email"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    val name = EditText(context).apply {
        tag = "name"
        hint = "Name"
    }
    val view = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(email)
        addView(name)
    }

    companion object {
        /** The same provider and email always give the same account id. */
        fun uid(providerId: String, email: String): String =
            UUID.nameUUIDFromBytes("$providerId:${email.trim().lowercase()}".toByteArray()).toString()
    }
}

// Part of the Google Sign-In stand-in (see GoogleSignIn.kt): the form the sign-in intent opens. "Sign in" returns the
// entered email and name; back or "Cancel" returns nothing, which the app sees as a cancelled sign-in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import standin.SignInForm

class SignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = SignInForm(this)
        form.view.addView(Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                setResult(RESULT_OK, Intent()
                    .putExtra(EXTRA_EMAIL, form.email.text.toString())
                    .putExtra(EXTRA_NAME, form.name.text.toString()))
                finish()
            }
        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        form.view.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { finish() }
        })
        setResult(RESULT_CANCELED)
        setContentView(form.view)
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_NAME = "name"
    }
}

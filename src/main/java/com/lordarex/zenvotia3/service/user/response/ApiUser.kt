/*
 * Describes a user's profile attributes as Gson reads them from JSON: names, newsletter and promo
 * state, which sign-in providers are linked, creation and update times as date4j DateTime, and
 * free-form preferences kept as a raw JsonObject.
 */
package com.lordarex.zenvotia3.service.user.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import hirondelle.date4j.DateTime

/**
 * Not every parameter has a default, so the class has no no-argument constructor and Gson builds
 * it without running the constructor; the defaults here then apply only when Kotlin code creates
 * it, and a key missing from the JSON leaves that field null or false.
 */
data class ApiUser(
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("newsletter")
    val isSubscribedToNewsletter: Boolean,
    @SerializedName("v2_promo_offer")
    val v2PromoOffer: Int,
    @SerializedName("fb_connected")
    val facebookConnected: Boolean = false,
    @SerializedName("apple_connected")
    val appleConnected: Boolean = false,
    @SerializedName("google_connected")
    val googleConnected: Boolean = false,
    @SerializedName("unverified_email")
    val unverifiedEmail: String? = null,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("updated_at")
    val updatedAt: DateTime,
    @SerializedName("user_question_title")
    val userQuestionTitle: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("preferences")
    val preferences: JsonObject? = JsonObject(),
    @SerializedName("avatar_url")
    val avatarUrl : String? = null,
    @SerializedName("avatar_blurhash")
    val avatarBlurhash: String? = null,
    @SerializedName("admin")
    val isAdmin: Boolean? = false


)

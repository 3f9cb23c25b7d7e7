/*
 * Serializes an optional URL as a string and writes null as an empty string. Reading delegates to
 * the nullable form of URLSerializer and turns any text rejected as a malformed URL into null
 * instead of an error.
 */
package com.revenuecat.purchases.paywalls

import java.net.MalformedURLException
import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OptionalURLSerializer : KSerializer<URL?> {

    private val delegate: KSerializer<URL?> = URLSerializer.nullable

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("URL?", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): URL? = try {
        delegate.deserialize(decoder)
    } catch (e: MalformedURLException) {
        // Only MalformedURLException is mapped to null; other decoding errors still propagate.
        null
    }

    override fun serialize(encoder: Encoder, value: URL?) =
        if (value == null) {
            // Null is written as a string rather than a null marker, so the output is always a
            // string.
            encoder.encodeString("")
        } else {
            delegate.serialize(encoder, value)
        }

}

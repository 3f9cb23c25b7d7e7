/*
 * Converts a java.net.URL to and from its text form, encoded as a primitive string.
 */
package com.revenuecat.purchases.paywalls

import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object URLSerializer : KSerializer<URL> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("URL", PrimitiveKind.STRING)

    /**
     * Invalid text makes the URL constructor throw MalformedURLException, which propagates to the
     * caller.
     */
    override fun deserialize(decoder: Decoder) = URL(decoder.decodeString())

    /**
     * Writes the URL's full text, which deserialize can parse back.
     */
    override fun serialize(encoder: Encoder, value: URL) = encoder.encodeString(value.toString())
}

/*
 * Decodes ad configuration data for kotlinx.serialization with a hand-written serializer, and the
 * suppression lets it use the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor. The descriptor lists seventeen optional string elements.
 * deserialize reads each one by index and keeps eight of them, along with a bitmask of which
 * indices were present, then builds AdConfigData from those values. serialize always throws, so
 * this object can only read data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdConfigSerializer : GeneratedSerializer<AdConfigData> {
    /**
     * Assigned once in init, and the element order there fixes the indices that deserialize
     * matches on.
     */
    override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below and the array size in childSerializers.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syleto.recorder.ads.AdConfigImpl", this, 17)
        // The true flag marks each element optional, so input that omits a key is not rejected
        // here and the matching variable stays null.
        serialDescriptor.addElement("openAppAdsId", true)
        serialDescriptor.addElement("nativeAdsId", true)
        serialDescriptor.addElement("bannerAdsId", true)
        serialDescriptor.addElement("rewardedAdsId", true)
        serialDescriptor.addElement("interstitialAdsId", true)
        serialDescriptor.addElement("appLovinInterstitialAdsId", true)
        serialDescriptor.addElement("appLovinRewardedAdsId", true)
        serialDescriptor.addElement("appLovinBannerAdId", true)
        serialDescriptor.addElement("appLovinOpenAppAdsId", true)
        serialDescriptor.addElement("adxOpenAppAdsId", true)
        serialDescriptor.addElement("adxInterstitialAdsId", true)
        serialDescriptor.addElement("adxRewardedAdsId", true)
        serialDescriptor.addElement("adxBannerAdId", true)
        serialDescriptor.addElement("adxNativeAdsId", true)
        serialDescriptor.addElement("yandexBannerAdId", true)
        serialDescriptor.addElement("yandexInterstitialAdsId", true)
        serialDescriptor.addElement("yandexRewardedAdsId", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // All seventeen elements share one String serializer, in descriptor order.
        return Array(17) { stringSerializer }
    }

    /**
     * Elements are handled in whatever order the decoder yields them, so the order of keys in the
     * input does not matter.
     */
    override fun deserialize(decoder: Decoder): AdConfigData {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // Bit i is set when element i is read. For example, reading elements 0, 2 and 9 gives 0x1
        // or 0x4 or 0x200 = 0x205.
        var seen = 0
        var openAppAdsId: String? = null
        var nativeAdsId: String? = null
        var bannerAdsId: String? = null
        var interstitialAdsId: String? = null
        var adxOpenAppAdsId: String? = null
        var adxInterstitialAdsId: String? = null
        var adxBannerAdId: String? = null
        var adxNativeAdsId: String? = null
        // The loop ends only on DECODE_DONE, and an index outside 0 to 16 throws
        // UnknownFieldException.
        var reading = true
        while (reading) {
            // Elements that are not passed to the constructor are read and dropped
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    openAppAdsId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    nativeAdsId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    bannerAdsId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // Index 3 is consumed so the decoder moves past it, and its bit is recorded,
                    // but the value is discarded. The same holds for indices 5 to 8, 11 and 14 to
                    // 16.
                    composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    interstitialAdsId = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    adxOpenAppAdsId = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    adxInterstitialAdsId = composite.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    composite.decodeStringElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    adxBannerAdId = composite.decodeStringElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    adxNativeAdsId = composite.decodeStringElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    composite.decodeStringElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    composite.decodeStringElement(descriptor, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    composite.decodeStringElement(descriptor, 16)
                    seen = seen or 0x10000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after DECODE_DONE and before the result is built, closing the
        // structure opened by beginStructure.
        composite.endStructure(descriptor)
        // The bitmask comes first, then the eight kept values in descriptor order, and any element
        // absent from the input is passed as null.
        return AdConfigData(
            seen,
            openAppAdsId,
            nativeAdsId,
            bannerAdsId,
            interstitialAdsId,
            adxOpenAppAdsId,
            adxInterstitialAdsId,
            adxBannerAdId,
            adxNativeAdsId
        )
    }

    override fun serialize(encoder: Encoder, value: AdConfigData) {
        // Any attempt to encode AdConfigData through this serializer fails here.
        throw SerializationException("AdConfigData cannot be serialized")
    }

    /**
     * No type-parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

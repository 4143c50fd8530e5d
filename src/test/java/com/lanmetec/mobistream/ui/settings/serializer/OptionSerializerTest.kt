/*
 * Writes an OptionSet holding an EnumOption, IntOption, SizeOption and ToggleOption to JSON with
 * OptionSerializer and reads it back with OptionDeserializer, both registered for the Option base
 * type. It then checks selected, a title and each option's value under its concrete class.
 */
package com.lanmetec.mobistream.ui.settings.serializer

import android.app.Application
import app.settings.option.EnumOption
import app.settings.option.IntOption
import app.settings.option.Option
import app.settings.option.OptionSet
import app.settings.option.SizeOption
import app.settings.option.ToggleOption
import com.google.gson.GsonBuilder
import com.lanmetec.mobistream.ui.settings.entities.Quality
import com.lanmetec.mobistream.ui.settings.entities.RoundCornersType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionSerializerTest {

    @Test
    fun everyKindOfOptionComesBackFromItsJson() {
        val set = OptionSet("Video", 2, RoundCornersType.TOP, listOf(
            EnumOption("High", Quality.HIGH), IntOption("30 fps", 30), SizeOption("720p", 1280, 720), ToggleOption("Mic", true)))

        // Writer and reader are separate Gson instances, so only the JSON carries what the
        // deserializer needs to rebuild each subclass; a wrong subclass fails the casts below with
        // ClassCastException.
        val json = GsonBuilder().registerTypeAdapter(Option::class.java, OptionSerializer()).create().toJson(set)
        val back = GsonBuilder().registerTypeAdapter(Option::class.java, OptionDeserializer()).create()
            .fromJson(json, OptionSet::class.java)

        assertEquals(2, back.selected)
        assertEquals("High", back.options[0].title)
        assertEquals(Quality.HIGH, (back.options[0] as EnumOption).value)
        assertEquals(30, (back.options[1] as IntOption).value)
        assertEquals(listOf(1280, 720), (back.options[2] as SizeOption).let { listOf(it.width, it.height) })
        assertEquals(true, (back.options[3] as ToggleOption).value)
    }
}

/*
 * Writes a settings option to JSON by letting the Gson context serialize its fields, then adding a
 * "type" tag naming the option kind, which OptionDeserializer reads back.
 */
package com.lanmetec.mobistream.ui.settings.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.settings.option.EnumOption
import app.settings.option.IntOption
import app.settings.option.Option
import app.settings.option.SizeOption
import app.settings.option.ToggleOption
import java.lang.reflect.Type

class OptionSerializer : JsonSerializer<Option> {

    override fun serialize(src: Option?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // With a null context there is no tree, and an empty object is returned. A plain Option or
        // any other subclass is tagged unknown, which deserializes to Option("").
        val tree = context?.serialize(src)?.asJsonObject
            ?.apply {
                // tag the object with its option kind so OptionDeserializer can restore it
                when (src) {
                    is ToggleOption -> "bool"
                    is IntOption -> "int"
                    is EnumOption -> "enum"
                    is SizeOption -> "size"
                    else -> "unknown"
                }.let {
                    add("type", JsonPrimitive(it))
                }
            }

        return tree ?: JsonObject()
    }
}

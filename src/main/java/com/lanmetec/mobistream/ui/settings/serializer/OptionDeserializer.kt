/*
 * Rebuilds settings options from JSON by reading the "type" tag that OptionSerializer writes and
 * creating the matching option kind. Anything untagged or unrecognised becomes an empty Option.
 */
package com.lanmetec.mobistream.ui.settings.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.settings.option.EnumOption
import app.settings.option.IntOption
import app.settings.option.Option
import app.settings.option.SizeOption
import app.settings.option.ToggleOption
import java.lang.reflect.Type

class OptionDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(tree: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        val obj = tree?.asJsonObject
        val title = obj?.get("title")?.asString ?: ""
        // A null tree or a missing type returns Option("") at once, and an unknown type also drops
        // the title.
        return when (obj?.get("type")?.asString ?: return Option("")) {
            "enum" -> {
                // "path" holds the enum class name, "value.ordinal" the constant
                val path = obj.get("path")?.asString ?: return Option("")
                val c = Class.forName(path)
                val ordinal = obj.get("value")?.asJsonObject?.get("ordinal")?.asInt ?: 0
                // Example: a path naming the Quality enum with ordinal 2 yields Quality.HIGH. A
                // missing ordinal picks the first constant, and the ordinal must be below the
                // class's constant count.
                val o = c.enumConstants[ordinal] as Enum<*>
                EnumOption(title, o)
            }
            "size" -> {
                // Unlike title and ordinal, these fields and the int and bool values have no
                // fallback, so a missing field fails instead of defaulting.
                val width = obj.get("width").asInt
                val height = obj.get("height").asInt
                SizeOption(title, width, height)
            }
            "int" -> {
                val value = obj.get("value").asInt
                IntOption(title, value)
            }
            "bool" -> {
                val value = obj.get("value").asBoolean
                ToggleOption(title, value)
            }
            else -> Option("")
        }
    }
}

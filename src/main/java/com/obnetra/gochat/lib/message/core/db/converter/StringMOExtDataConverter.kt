package com.obnetra.gochat.lib.message.core.db.converter

import androidx.room.TypeConverter
import com.obnetra.im.sdk.model.MOExtData

/**
 * Stores a message's MOExtData as the text of its JSON object.
 */
class StringMOExtDataConverter {

    @TypeConverter
    fun moExtData2String(data: MOExtData?): String? {
        return data?.getData()?.toString()
    }

    @TypeConverter
    fun string2MoExtData(value: String?): MOExtData? {
        if (value.isNullOrEmpty()) return MOExtData()
        return MOExtData().makeJson(value)
    }
}

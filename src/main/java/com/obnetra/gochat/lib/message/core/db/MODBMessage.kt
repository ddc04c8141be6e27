/*
 * Room row for one message that can also travel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle all 23 fields in one fixed sequence. Booleans go in as ints,
 * nullable Longs as tagged values, and attrbute as JSON text. toMessage wraps the row in the
 * MOTMessage model.
 */
package com.obnetra.gochat.lib.message.core.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.im.sdk.model.MOExtData

/**
 * One row of t_message. The column order is the constructor order that ChatDao_Impl and
 * MOSearchMessage pass positionally.
 */
@Entity(tableName = "t_message", indices = [Index(value = ["timestamp", "chatId", "contentType"])])
data class MODBMessage(
    @PrimaryKey(autoGenerate = true)
    var dbId: Long = 0,           //db id
    var msgId: Long = 0,
    var chatId: Long = 0,
    var senderId: Long = 0,    //发送方id
    var content: String = "",
    var contentSimple: String? = null,
    var contentExt: String? = null,
    var contentType: Int = 0,
    var conversationType: Int = 0,
    var isSelf: Boolean = false,
    var readStatus: Int = 0,
    var sendStatus: Int = 0,
    var attrbute: MOExtData? = null,
    var timestamp: Long = 0,
    var isDel: Boolean = false,
    var isLast: Boolean = true,
    var badge: Int = 0,
    var coinNum: Long? = null,
    var coinStatus: Long? = null,
    var coinExpireTime: Long? = null,
    var pointNum: Long? = null,
    var pointNum2: String? = null,
    var source: Int = 0
) : Parcelable {

    // Short names used by callers for the three flag columns.
    var self: Boolean
        /**
         * JvmName is needed because isSelf already compiles to isSelf() and setSelf(); a plain
         * self property would also produce setSelf and the JVM signatures would clash.
         */
        @JvmName("getSelfFlag") get() = isSelf
        @JvmName("setSelfFlag") set(value) {
            isSelf = value
        }

    /**
     * Same clash as self: isDel already owns setDel.
     */
    var del: Boolean
        @JvmName("getDelFlag") get() = isDel
        @JvmName("setDelFlag") set(value) {
            isDel = value
        }

    /**
     * Same clash as self: isLast already owns setLast.
     */
    var last: Boolean
        @JvmName("getLastFlag") get() = isLast
        @JvmName("setLastFlag") set(value) {
            isLast = value
        }

    fun toMessage(): MOTMessage {
        return MOTMessage(this)
    }

    /**
     * MOExtData writes nothing to a parcel, so attrbute travels as its JSON text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel field for field; one field
        // out of place shifts every later value.
        dest.writeLong(dbId)
        dest.writeLong(msgId)
        dest.writeLong(chatId)
        dest.writeLong(senderId)
        dest.writeString(content)
        dest.writeString(contentSimple)
        dest.writeString(contentExt)
        dest.writeInt(contentType)
        dest.writeInt(conversationType)
        // Booleans are written as 1 or 0 and read back as != 0.
        dest.writeInt(if (isSelf) 1 else 0)
        dest.writeInt(readStatus)
        dest.writeInt(sendStatus)
        // A null attrbute, or one with no data, writes a null string, which reads back as a null
        // attrbute rather than an empty MOExtData.
        dest.writeString(attrbute?.getData()?.toString())
        dest.writeLong(timestamp)
        dest.writeInt(if (isDel) 1 else 0)
        dest.writeInt(if (isLast) 1 else 0)
        dest.writeInt(badge)
        // writeValue records a type tag, so a null Long survives the trip; writeLong could not
        // carry null.
        dest.writeValue(coinNum)
        dest.writeValue(coinStatus)
        dest.writeValue(coinExpireTime)
        dest.writeValue(pointNum)
        dest.writeString(pointNum2)
        dest.writeInt(source)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MODBMessage> {
        override fun createFromParcel(parcel: Parcel): MODBMessage {
            // This is the loader handed to readValue for the four nullable Long fields.
            val loader = Long::class.java.classLoader
            // Arguments follow the constructor order, which is the same order the fields were
            // written in.
            return MODBMessage(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()?.let { MOExtData().makeJson(it) },
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MODBMessage?> {
            // The array holds nulls until the caller fills it.
            return arrayOfNulls(size)
        }
    }
}

package com.lanmetec.mobistream.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The gallery for the pickers: a picture file of the given size, answered as the media content
 * Uri that the gallery would hand back.
 */
class PickedPictures : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(path)) }

    override fun getType(uri: Uri): String = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        private var path = ""

        /** Writes a width x height picture into dir and returns the Uri the gallery gives for it. */
        fun pick(dir: File, width: Int, height: Int): Uri {
            val file = File(dir, "picked.png")
            file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            path = file.path
            Robolectric.buildContentProvider(PickedPictures::class.java).create("test.gallery")
            return Uri.parse("content://test.gallery/images/1")
        }

        val pickedPath get() = path
    }
}

package com.example.jdrodi.utilities

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import java.io.File
import java.io.IOException

@SuppressLint("MissingPermission")
fun setWallpaper(mContext: Context, bitmap: Bitmap) {
    try {
        val wallpaperManager = WallpaperManager.getInstance(mContext)
        wallpaperManager.setBitmap(bitmap)
        // Shown only after setBitmap returns. An IOException skips it.
        Toast.makeText(mContext, "Image set into Wallpaper Successfully", Toast.LENGTH_SHORT).show()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

@SuppressLint("MissingPermission")
fun Context.setWallpaper(uri: Uri) {
    // Read through the content resolver, which opens content uris (an image picker's) and file uris alike.
    val bitmap = try {
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } ?: return
    setWallpaper(this, bitmap)
}

@SuppressLint("MissingPermission")
fun Context.setWallpaper(path: String) {
    // decodeFile gives null when the file is missing or cannot be decoded: no wallpaper is set then.
    val bitmap = BitmapFactory.decodeFile(File(path).absolutePath) ?: return
    setWallpaper(this, bitmap)
}

/*
 * Registers app-wide Glide defaults through the annotated module: requests cache both source and
 * decoded data on disk, decode to RGB_565 and load at source size.
 */
package com.lanbedex.createwitcheck.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

@GlideModule
class CheckAppGlideModule : AppGlideModule() {
  override fun applyOptions(context: Context, builder: GlideBuilder) {
    val requestOptions = RequestOptions().apply {
      diskCacheStrategy(DiskCacheStrategy.ALL)
      // RGB_565 needs 2 bytes per pixel against 4 for ARGB_8888, but drops alpha.
      format(DecodeFormat.PREFER_RGB_565)
      override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }
    builder.setDefaultRequestOptions(requestOptions)
    //禁用内存缓存
    builder.setMemoryCache(null)
    super.applyOptions(context, builder)
  }
}

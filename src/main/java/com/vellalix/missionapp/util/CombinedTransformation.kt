/*
 * Chains Glide bitmap transformations into one, each applied in argument order to the previous
 * one's output, with all of them fed into the disk-cache key.
 */
package com.vellalix.missionapp.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import java.security.MessageDigest

class CombinedTransformation(vararg val transformations: Transformation<Bitmap>): Transformation<Bitmap> {

  override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
    // With no transformations, the fold returns the input resource unchanged.
    return transformations.fold(resource) { newResource, transformation ->
      transformation.transform(context, newResource, outWidth, outHeight)
    }
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    transformations.forEach { it.updateDiskCacheKey(messageDigest) }
  }
}

/*
 * Runs one of several unrelated jobs, chosen by kind, with target cast to the type that job needs;
 * a target of the wrong type throws ClassCastException. Kinds 0 to 3 and 5 to 7 each make a single
 * call or read on target, and any other kind goes to SerialDescriptorImpl. Kind 4 turns an X1.e_2
 * request into a BitmapDrawable. A bounds-only BitmapFactory pass reads size and MIME type, and
 * orientation and decode options are worked out from those. A second pass decodes the pixels, and
 * a Canvas redraw applies any rotation or mirroring.
 */
package app.participant.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlin.math.max
import kotlin.math.min

/**
 * Represents task action.
 */
class TaskAction(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val action = target as d0.o_2
            // A Throwable from b is handed to q0_2.y instead of being thrown from here; the branch
            // then yields Unit.
            try {
                action.b()
            } catch (thr: Throwable) {
                com.google.crypto.tink.shaded.protobuf.q0_2.y(thr)
            }
            Unit
        }

        1 -> !(target as v.y_2).c()
        2 -> {
            (target as d.g_2).Q(arrayOf("*/*"))
            Unit
        }

        3 -> (target as W1.o_2).u.getValue() as g2.i_2

        4 -> {
            val options = BitmapFactory.Options()
            val request = target as X1.e_2
            val data = request.a
            val source = X1.b_2(data.i())
            val metadata = c4.b_2.c(source)
            // In the first pass, inJustDecodeBounds makes BitmapFactory return no bitmap but fill
            // outWidth, outHeight and outMimeType, which every later choice uses.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(c4.B_2(c4.b_2.c(c4.z_2(metadata))), null, options)
            // A non-null source.e is thrown here; the same check follows the EXIF read and the
            // final decode.
            var failure: Exception? = source.e
            if (failure != null) {
                throw failure
            }
            options.inJustDecodeBounds = false
            X1.k_2.a
            val mimeType = options.outMimeType
            X1.l_2.a
            val ordinal = request.d.ordinal
            // Ordinal 0, or ordinal 1 with a MIME type not in X1.l_2.a, gives X1.h_2.c without
            // reading EXIF. Ordinal 2 always reads EXIF, and any other ordinal throws A2.w_2.
            val orientation = if (ordinal == 0) {
                X1.h_2.c
            } else if (ordinal != 1 && ordinal != 2) {
                throw A2.w_2()
            } else if (ordinal == 1 && (mimeType == null || !X1.l_2.a.contains(mimeType))) {
                X1.h_2.c
            } else {
                // Derive rotation and mirroring from the EXIF orientation tag
                u1.g_2.l
                val exif = u1.g_2(X1.i_2(c4.B_2(c4.b_2.c(c4.z_2(metadata)))))
                val flipAttribute = exif.c("Orientation")
                // An absent Orientation tag, or one that throws NumberFormatException, counts as
                // 1.
                val flipValue = if (flipAttribute != null) {
                    try {
                        flipAttribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Tag values 2, 4, 5 and 7 set the flip. Rotation maps 3 and 4 to 180, 5 and 8 to
                // 270, and 6 and 7 to 90. For example, 6 gives 90 degrees unflipped and 5 gives
                // 270 flipped.
                val isFlipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                val rotationAttribute = exif.c("Orientation")
                val rotationValue = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                val degrees = when (rotationValue) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                X1.h_2(degrees, isFlipped)
            }
            failure = source.e
            if (failure != null) {
                throw failure
            }
            options.inMutable = false
            val config = request.b
            val colorSpace = config.c_3
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = config.h
            val rotationDegrees = orientation.b
            var preferredMode = config.b
            val flipHorizontally = orientation.a
            // A transform needs a software config, because the result is drawn through Canvas into
            // a bitmap created with the decoded config. So a null or HARDWARE preference becomes
            // ARGB_8888.
            if ((flipHorizontally || rotationDegrees > 0) && (preferredMode == null || preferredMode == Bitmap.Config.HARDWARE)) {
                preferredMode = Bitmap.Config.ARGB_8888
            }
            // With config.g set, an ARGB_8888 JPEG decodes as RGB_565, which halves memory for a
            // format with no alpha channel.
            if (config.g && preferredMode == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                preferredMode = Bitmap.Config.RGB_565
            }
            // An image whose outConfig is RGBA_F16 keeps that config unless HARDWARE was chosen.
            options.inPreferredConfig =
                if (options.outConfig == Bitmap.Config.RGBA_F16 && preferredMode != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else preferredMode
            val imageSource = data.g()
            val context = config.a
            val size = config.d
            // An X1.n_2 source at size h2.g_2.c is scaled by density only, from its own l to the
            // screen densityDpi, with no sampling.
            if (imageSource is X1.n_2 && size == h2.g_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = imageSource.l
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // Width and height swap for 90 and 270 degrees, because the bitmap is rotated
                    // after decoding and the target size applies to the upright image.
                    val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                    val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                    val original = h2.g_2.c
                    val scale = config.e
                    val dstWidth = if (size == original) srcWidth else j2.e_2.d(size.a, scale)
                    val dstHeight = if (size == original) srcHeight else j2.e_2.d(size.b, scale)
                    // Sample sizes are powers of two. Take a 4000x3000 source and a 1000x1000
                    // target: the ratios are 4 and 2. Ordinal 0 samples by 2, leaving 2000x1500,
                    // then scales by the larger of 0.5 and 0.667. Ordinal 1 samples by 4, leaving
                    // 1000x750, then scales by the smaller of 1.0 and 1.333, so 1.0 and no density
                    // scaling.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthRatio, heightRatio)
                        1 -> max(widthRatio, heightRatio)
                        else -> throw A2.w_2()
                    }
                    // A target larger than the source makes the integer ratio 0, and highestOneBit
                    // of 0 is 0, so sampling is clamped to at least 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw A2.w_2()
                    }
                    // With config.f set, the image is never enlarged beyond its sampled size.
                    if (config.f && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val exact = multiplier == 1.0
                    options.inScaled = !exact
                    // BitmapFactory scales by inTargetDensity over inDensity. One side is pinned
                    // at Int.MAX_VALUE and the other is computed from Int.MAX_VALUE and the
                    // multiplier, so the ratio keeps fine precision.
                    if (!exact) {
                        if (multiplier > 1.0) {
                            options.inDensity = w3.a_2.N(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = w3.a_2.N(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // The second pass reads metadata again, and use closes it afterwards even if decoding
            // throws.
            val decoded = metadata.use { BitmapFactory.decodeStream(c4.B_2(it), null, options) }
            failure = source.e
            if (failure != null) {
                throw failure
            }
            val normalized = checkNotNull(decoded) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            normalized.setDensity(context.resources.displayMetrics.densityDpi)
            val result = if (flipHorizontally || rotationDegrees > 0) {
                val matrix = Matrix()
                val cx = normalized.width / 2f
                val cy = normalized.height / 2f
                if (flipHorizontally) {
                    matrix.postScale(-1f, 1f, cx, cy)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                }
                val rect = RectF(
                    0f,
                    0f,
                    normalized.width.toFloat(),
                    normalized.height.toFloat()
                )
                // Mirroring and rotation about the centre can move the bounds off the origin. A
                // 400x300 bitmap rotated 90 degrees maps to left 50, top -50, so the matrix is
                // shifted by (-50, 50) to fit the 300x400 output.
                matrix.mapRect(rect)
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                val rotated = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    Bitmap.createBitmap(
                        normalized.height,
                        normalized.width,
                        normalized.config ?: Bitmap.Config.ARGB_8888
                    )
                } else {
                    Bitmap.createBitmap(
                        normalized.width,
                        normalized.height,
                        normalized.config ?: Bitmap.Config.ARGB_8888
                    )
                }
                Canvas(rotated).drawBitmap(normalized, matrix, X1.k_2.a)
                // The decoded bitmap is recycled once it has been drawn; only the new bitmap is
                // returned.
                normalized.recycle()
                rotated
            } else {
                normalized
            }
            val resource = BitmapDrawable(context.resources, result)
            // The flag is true when the image was sampled or density-scaled.
            X1.g_2(resource, options.inSampleSize > 1 || options.inScaled)
        }

        5 -> WorkContinuationImpl.a(target as WorkContinuationImpl)
        6 -> (target as PreferenceUtils).getLastCancelAllTimeMillis()
        7 -> WorkManagerImpl.a(target as WorkManagerImpl)
        else -> SerialDescriptorImpl.a(target as SerialDescriptorImpl)
    }
}

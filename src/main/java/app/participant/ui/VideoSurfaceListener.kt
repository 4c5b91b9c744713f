/*
 * Plays a looping video on a TextureView. When the surface appears, a MediaPlayer is attached to
 * it and prepared asynchronously, and size changes are reported into videoSize. The player is kept
 * in view.tag so that teardown can find it again. When the surface is destroyed, the player is
 * stopped and released, and the tag is cleared.
 */
package app.participant.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class VideoSurfaceListener(
    private val view: TextureView,
    private val context: Context,
    private val source: String,
    private val videoSize: MutableState<IntSize?>,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        MediaPlayer().apply {
            setDataSource(context, Uri.parse(source))
            setSurface(Surface(surface))
            isLooping = true
            setOnVideoSizeChangedListener(VideoSizeListener(videoSize))
            setOnPreparedListener(VideoPreparedListener())
            // prepareAsync returns at once, and readiness is reported later to
            // VideoPreparedListener.
            prepareAsync()
            // The tag is how onSurfaceTextureDestroyed reaches this player.
            view.tag = this
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        (view.tag as? MediaPlayer)?.run {
            stop()
            release()
        }
        view.tag = null
        // Returning true tells the TextureView that the SurfaceTexture can be released.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}

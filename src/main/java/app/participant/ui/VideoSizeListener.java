/*
 * Reports a MediaPlayer's video size into a Compose state by posting a VideoSizeChangedRunnable to
 * the main thread.
 */
package app.participant.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final androidx.compose.runtime.MutableState target;

   public VideoSizeListener(androidx.compose.runtime.MutableState target) {
      this.target = target;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer player, int w, int h) {
      // A zero or negative width or height, for example 0 by 720, is ignored, so the state keeps
      // its last size.
      if (w > 0 && h > 0) {
         // The size state is updated on the main thread
         (new Handler(Looper.getMainLooper())).post(new VideoSizeChangedRunnable(this.target, w, h));
      }
   }
}

/*
 * Exposes ready and fail to page JavaScript in a WebView, each forwarding to the matching Kotlin
 * callback.
 */
package app.participant.ui;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * JavaScript interface whose callbacks are posted to the main thread.
 */
public final class JsBridge {
    public final Function0<Unit> onReady;
    public final Function0<Unit> onFail;

    public JsBridge(Function0<Unit> onReady, Function0<Unit> onFail) {
        this.onReady = onReady;
        this.onFail = onFail;
    }

    @JavascriptInterface
    public final void ready() {
        // WebView runs interface methods on a background thread, so the callback is posted to the
        // main looper instead of being called directly.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(onReady, 1));
    }

    @JavascriptInterface
    public final void fail() {
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(onFail, 0));
    }
}

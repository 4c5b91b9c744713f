/*
 * Builds a Coil image cache for the given Context on each call. Kind 0 gives a disk cache in a
 * folder under the app cache directory, and any other kind gives a memory cache.
 */
package app.participant.ui;

import android.content.Context;

import java.io.File;

public final class CacheProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        switch (this.kind) {
            case 0: {
                coil.disk.DiskCache.Builder builder = new coil.disk.DiskCache.Builder();
                File cacheDir = new File(ctx.getCacheDir(), "avenir-image-cache");
                String separator = okio.Path.DIRECTORY_SEPARATOR;
                builder.directory(okio.Path.get(cacheDir));
                // Percent sizing is set to zero, so only the fixed byte limit on the next line
                // bounds the disk cache.
                builder.maxSizePercent(0.0);
                builder.maxSizeBytes(188743680L);
                return builder.build();
            }
            default: {
                coil.memory.MemoryCache.Builder builder = new coil.memory.MemoryCache.Builder(ctx);
                // The memory cache may hold up to 28 percent of the memory that Coil treats as
                // available to the app.
                builder.maxSizePercent(0.28);
                return builder.build();
            }
        }
    }

    public CacheProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

}

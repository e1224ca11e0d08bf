/*
 * Runs one of two jobs on whatever thread executes it, chosen by kind: kind 0 starts a floating
 * action mode on a host view, and every other kind loads emoji font metadata. The three untyped
 * fields are cast to different types for each kind, so whoever builds the task must pass objects
 * that match the kind they give.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Shows the floating action mode; cleans up if the view refused to start it.
                ActionModeHost startMode = (ActionModeHost) first;
                TextActionModeCallback callback = (TextActionModeCallback) second;
                ActionModeCloser cleanup = (ActionModeCloser) third;
                // The result is stored on the host even when it is null, so the host already
                // records the refusal before cleanup runs.
                startMode.actionMode = startMode.view.startActionMode(new FloatingActionModeCallback(callback), 1);
                if (startMode.actionMode == null) {
                    cleanup.close();
                }
                break;
            }
            default: {
                // Loads the emoji font metadata on the given executor.
                EmojiLoaderConfig emojiHolder = (EmojiLoaderConfig) first;
                LoaderCallback listener = (LoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // Any failure in this block, including the missing-provider exception thrown
                // below, goes to the listener once and shuts the executor down. On success the
                // executor is handed on to the loader and its callback instead.
                try {
                    FontLoaderConfig metadataRepo = FontProviders.findConfig((Context) emojiHolder.context);
                    if (metadataRepo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontProvider = (FontMetadataLoader) metadataRepo.loader;
                    // The executor is stored under the loader's own lock before load is called, so
                    // the load runs with it already set.
                    synchronized (fontProvider.lock) {
                        fontProvider.executor = executor;
                    }
                    metadataRepo.loader.load(new ExecutorLoadCallback(listener, executor));
                } catch (Throwable t) {
                    listener.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
        }
    }
}

package com.daltator.smokebomb;

import androidx.datastore.preferences.core.MutablePreferences;

import com.daltator.smokebomb.host.HostSystem;

import java.util.List;
import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallPhase;
import unnamed.FakeCallSettings;
import unnamed.SettingsStore;

/** Runs the app under the host stand-in, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected HostSystem host;
    protected SmokeBombApp app;

    @Before
    public void startHost() {
        host = new HostSystem();
        app = host.app;
    }

    /** Each test has its own files: the next one builds its own settings store. */
    @After
    public void forgetSettingsStore() {
        SettingsStore.dataStoreDelegate.d = null;
    }

    protected void events(String... events) throws Exception {
        for (String event : events) {
            host.event(event);
        }
    }

    protected FakeCallSettings settings() throws InterruptedException {
        return (FakeCallSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(app.getSettings().getSettings(), continuation));
    }

    /** Writes settings through the app's store, as a settings screen would. */
    protected void store(Consumer<MutablePreferences> edit) throws InterruptedException {
        Function1<Object, Object> transform = prefs -> {
            edit.accept((MutablePreferences) prefs);
            return kotlin.Unit.INSTANCE;
        };
        // Launched on the main thread's scope: the store runs a transform in its caller's context.
        Job update = BuildersKt.launch(app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> app.getSettings().update(transform, continuation));
        while (!update.isCompleted()) {
            host.settle();
        }
    }

    protected CallPhase phase() {
        return app.getController().currentState().phase;
    }

    protected String log() {
        return String.join("\n", app.getLog().lines());
    }

    protected List<String> logLines() {
        return app.getLog().lines();
    }
}

/*
 * Supplies the composable content of the in-call screen as a two-argument function that takes a
 * Composer and an int of change bits, and always returns Unit. Kind 0 wraps a kind 1 instance,
 * sharing the same app and activity, inside the app theme. Kind 1 reads the controller's call
 * state and the caller settings, starts an effect tied to the call phase, and draws the call
 * content with a name, an avatar, a start time and three actions. When the Composer reports
 * nothing to compose, either kind skips its group.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.daltator.smokebomb.SmokeBombApp;
import com.daltator.smokebomb.ui.call.InCallActivity;

import kotlin.Unit;

public final class CallScreenContent implements BinaryFunction {
    public final byte kind;
    public final SmokeBombApp app;
    public final InCallActivity activity;

    public CallScreenContent(SmokeBombApp app, InCallActivity activity, byte kind) {
        this.kind = kind;
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object component, Object composer) {
        byte type = kind;
        Unit result = Unit.INSTANCE;
        InCallActivity activityRef = activity;
        SmokeBombApp appRef = app;
        switch (type) {
            case 0: {
                Composer renderer = (Composer) component;
                int componentArg = (Integer) composer;
                int screenKey = InCallActivity.screenKey;
                // shouldCompose gets bit 0, and whether the low two bits are anything other than
                // 2. For componentArg 2 the second argument is false; for 0 or 3 it is true.
                if (renderer.shouldCompose(componentArg & 1, (componentArg & 3) != 2)) {
                    CallScreenContent content = new CallScreenContent(appRef, activityRef, (byte) 1);
                    AppTheme.render(false, LoaderCallback.rememberLambda(-853429185, content, renderer), renderer, 48);
                } else {
                    renderer.skipGroup();
                }
                break;
            }
            default: {
                Composer renderer = (Composer) component;
                int componentArg = (Integer) composer;
                int screenKey = InCallActivity.screenKey;
                if (renderer.shouldCompose(componentArg & 1, (componentArg & 3) != 2)) {
                    ObservedState callStateFlow = FlowStates.collect(appRef.getController().stateFlow, renderer);
                    // The settings flow is given a fresh FakeCallSettings as its initial value, so
                    // the name and avatar lookups below always have a config to read.
                    ObservedState configState = FlowStates.collectWithInitial(appRef.getSettings().configFlow,
                            new FakeCallSettings(), renderer, 0);
                    CallState callState = (CallState) callStateFlow.getValue();
                    CallPhase phase = callState.phase;
                    // The two change checks are joined with | rather than ||, so both run on every
                    // pass. The effect is rebuilt when either the observed state or the activity
                    // instance changes; otherwise the stored one is reused.
                    boolean flagsChanged = renderer.changed(callStateFlow) | renderer.changedInstance(activityRef);
                    Object flags = renderer.readSlot();
                    SlotMarker emptyFlags = SlotMarkers.EMPTY;
                    if (flagsChanged || flags == emptyFlags) {
                        flags = new ActivityEffect(activityRef, callStateFlow, null, (byte) 4);
                        renderer.writeSlot(flags);
                    }
                    UiBlocks.launchedEffect((BinaryFunction) flags, renderer, phase);
                    FakeCallSettings configValue = (FakeCallSettings) configState.getValue();
                    String displayName = configValue.callerName;
                    FakeCallSettings configValue2 = (FakeCallSettings) configState.getValue();
                    Bitmap avatar = appRef.getCallerStore().loadAvatar(configValue2);
                    CallState callState2 = (CallState) callStateFlow.getValue();
                    Long startedAt = callState2.startedAt;
                    // With no recorded start, the time since boot is read from the clock instead,
                    // so the start time is taken fresh on each pass until startedAt is set.
                    long startTime = startedAt != null ? startedAt.longValue() : SystemClock.elapsedRealtime();
                    boolean appChanged = renderer.changedInstance(appRef);
                    // readSlot takes no key, so each cached value is tied only to its place in the
                    // sequence of reads. The three actions below are rebuilt only when the app
                    // instance changes or the slot is still empty.
                    Object appFlags = renderer.readSlot();
                    if (appChanged || appFlags == emptyFlags) {
                        appFlags = new AppAction(appRef, (byte) 0);
                        renderer.writeSlot(appFlags);
                    }
                    UnaryFunction onHangUp = (UnaryFunction) appFlags;
                    boolean needsHandoff = renderer.changedInstance(appRef);
                    Object handoffFlags = renderer.readSlot();
                    if (needsHandoff || handoffFlags == emptyFlags) {
                        handoffFlags = new AppAction(appRef, (byte) 1);
                        renderer.writeSlot(handoffFlags);
                    }
                    UnaryFunction onHandoff = (UnaryFunction) handoffFlags;
                    boolean permFlags = renderer.changedInstance(appRef);
                    Object permFlagsObj = renderer.readSlot();
                    if (permFlags || permFlagsObj == emptyFlags) {
                        permFlagsObj = new AppTask(appRef, (byte) 0);
                        renderer.writeSlot(permFlagsObj);
                    }
                    // Passes the name and avatar taken from the settings, the start time, the two
                    // cached AppAction callbacks, and the cached AppTask as the third action.
                    InCallScreen.InCallContent(displayName, avatar, startTime, onHangUp, onHandoff,
                            (NullaryFunction) permFlagsObj, renderer, 0);
                } else {
                    renderer.skipGroup();
                }
                break;
            }
        }
        return result;
    }
}

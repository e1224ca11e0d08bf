/*
 * Runs one of the two in-call buttons, chosen by kind. Kind 0 ends the controller's current call
 * as HUNG_UP, only if it is active; any other kind passes true to selectOutput only when the value
 * is exactly Boolean.TRUE, so null or false pass false.
 */
package unnamed;

import com.daltator.smokebomb.SmokeBombApp;

import java.util.EnumSet;

import kotlin.Unit;

/** The in-call buttons: kind 0 hangs up the active call, kind 1 routes the voice (true = speaker). */
public final class AppAction implements UnaryFunction {
    public final SmokeBombApp app;
    public final byte kind;

    public AppAction(SmokeBombApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            CallComponent controller = app.getController();
            controller.endCall(controller.currentState().callId, CallEvent.HUNG_UP, EnumSet.of(CallPhase.ACTIVE));
        } else {
            app.getVoice().selectOutput(Boolean.TRUE.equals(value));
        }
        return Unit.INSTANCE;
    }
}

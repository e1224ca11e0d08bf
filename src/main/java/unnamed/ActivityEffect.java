package unnamed;

import com.daltator.smokebomb.ui.call.InCallActivity;

import kotlin.Unit;

/**
 * The in-call screen's effect, a suspend lambda invoked as (scope, continuation): once the call
 * has ended or gone idle, the activity finishes. It never suspends.
 */
public final class ActivityEffect implements BinaryFunction {
    public final InCallActivity activity;
    public final ObservedState callState;
    public final byte kind;

    public ActivityEffect(InCallActivity activity, ObservedState callState, Object completion, byte kind) {
        this.activity = activity;
        this.callState = callState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallPhase phase = ((CallState) callState.getValue()).phase;
        if (phase == CallPhase.ENDED || phase == CallPhase.IDLE) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}

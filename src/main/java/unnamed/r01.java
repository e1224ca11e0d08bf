package unnamed;

/** The when-mapping of the screen receiver's switch on the call phase: PENDING is case 1. */
public final class r01 {
    public static final int[] $SwitchMap$unnamed$n01 = new int[CallPhase.values().length];

    static {
        $SwitchMap$unnamed$n01[CallPhase.PENDING.ordinal()] = 1;
    }
}

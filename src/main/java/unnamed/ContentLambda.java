package unnamed;

import kotlin.Unit;

/**
 * Runs body inside one emitted layout node that uses a top-start box policy. All three mode
 * branches are identical, so mode has no effect on the output.
 */
public final class ContentLambda implements BinaryFunction {
    public final byte mode;
    public final BinaryFunction body;

    public ContentLambda(BinaryFunction body, byte mode) {
        this.mode = mode;
        this.body = body;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte mode = this.mode;
        Object result = Unit.INSTANCE;
        BaseModifier snapshot = BaseModifier.instance;
        BinaryFunction body = this.body;
        switch (mode) {
            case 0: {
                m50 $composer = (m50) p1;
                int $force = ((Number) p2).intValue();
                // Bit 0 of $force is passed on, and the low two bits are compared with 2. When N
                // returns false, nothing is emitted and only Q() runs.
                if ($composer.N($force & 1, ($force & 3) != 2)) {
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.l();
                    // The modifier is materialized from the BaseModifier.instance captured at
                    // entry, before Y() is called.
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.Y();
                    // Either k() or i0() runs, depending on S, before any node setter is applied.
                    if ($composer.S) {
                        $composer.k();
                    } else {
                        $composer.i0();
                    }

                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    // The key hash is written only when S is set or K() differs from the current
                    // hash, so an unchanged hash costs no update.
                    if ($composer.S || !Checks.areEqual($composer.K(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    // body always receives 0 as its change flags.
                    body.invoke($composer, 0);
                    // p(true) runs only on the path that called Y(), so each Y() gets a matching
                    // p(true).
                    $composer.p(true);
                } else {
                    $composer.Q();
                }

                return result;
            }
            case 1: {
                m50 $composer = (m50) p1;
                int $force = ((Number) p2).intValue();
                if ($composer.N($force & 1, ($force & 3) != 2)) {
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.l();
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.Y();
                    if ($composer.S) {
                        $composer.k();
                    } else {
                        $composer.i0();
                    }

                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    if ($composer.S || !Checks.areEqual($composer.K(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    body.invoke($composer, 0);
                    $composer.p(true);
                } else {
                    $composer.Q();
                }

                return result;
            }
            default: {
                m50 $composer = (m50) p1;
                int $force = ((Number) p2).intValue();
                if ($composer.N($force & 1, ($force & 3) != 2)) {
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.l();
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.Y();
                    if ($composer.S) {
                        $composer.k();
                    } else {
                        $composer.i0();
                    }

                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    if ($composer.S || !Checks.areEqual($composer.K(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    body.invoke($composer, 0);
                    $composer.p(true);
                } else {
                    $composer.Q();
                }

                return result;
            }
        }
    }
}

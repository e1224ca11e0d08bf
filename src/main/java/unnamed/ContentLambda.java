/*
 * Emits one layout node that wraps a caller-supplied body, as a two-argument callable taking a
 * Composer and an int of forcing bits. Each of the three mode branches runs the same sequence. It
 * decides whether to compose, then gathers a top-start box policy, the current key hash, the
 * composition locals and a materialized modifier. It then starts the node, creates or reuses it,
 * pushes those four values through the node setters, invokes the body and ends the node. The mode
 * field only selects which identical branch runs.
 */
package unnamed;

import kotlin.Unit;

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
        // BaseModifier.instance is read once on entry and becomes the base of the materialized
        // modifier in whichever branch runs.
        BaseModifier snapshot = BaseModifier.instance;
        BinaryFunction body = this.body;
        switch (mode) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $force = ((Number) p2).intValue();
                // Bit 0 of $force is passed on, and the low two bits are compared with 2. When
                // shouldCompose returns false, nothing is emitted and only skipGroup() runs.
                if ($composer.shouldCompose($force & 1, ($force & 3) != 2)) {
                    // The box policy is anchored at NodeSlots.topStart with false as the second
                    // argument, and it is built before startNode() so it is ready when the setters
                    // run.
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    // The key hash and the locals are read from the Composer before startNode()
                    // opens the node.
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.currentLocals();
                    // The modifier is materialized from the BaseModifier.instance captured at
                    // entry, before startNode() is called.
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.startNode();
                    // Either createNode() or reuseNode() runs, depending on inserting, before any node
                    // setter is applied.
                    if ($composer.inserting) {
                        $composer.createNode();
                    } else {
                        $composer.reuseNode();
                    }

                    // The setters run in a fixed order: policy, locals, key hash, then modifier.
                    // The body is invoked only after all four have been set.
                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    // The key hash is written only when inserting is set or readSlot() differs from
                    // the current hash, so an unchanged hash costs no update.
                    if ($composer.inserting || !Checks.areEqual($composer.readSlot(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    // The body receives the same Composer and 0 as its int argument, not the
                    // incoming $force bits.
                    body.invoke($composer, 0);
                    // endNode(true) runs only on the path that called startNode(), so each
                    // startNode() gets a matching endNode(true).
                    $composer.endNode(true);
                } else {
                    $composer.skipGroup();
                }

                return result;
            }
            // Mode 1 repeats the mode 0 sequence step for step, so a change to one branch has to
            // be copied to the others to keep the modes consistent.
            case 1: {
                Composer $composer = (Composer) p1;
                int $force = ((Number) p2).intValue();
                if ($composer.shouldCompose($force & 1, ($force & 3) != 2)) {
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.currentLocals();
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode();
                    } else {
                        $composer.reuseNode();
                    }

                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    if ($composer.inserting || !Checks.areEqual($composer.readSlot(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    body.invoke($composer, 0);
                    $composer.endNode(true);
                } else {
                    $composer.skipGroup();
                }

                return result;
            }
            // Every mode other than 0 and 1 lands here and runs the same node-emitting sequence.
            default: {
                Composer $composer = (Composer) p1;
                int $force = ((Number) p2).intValue();
                if ($composer.shouldCompose($force & 1, ($force & 3) != 2)) {
                    LayoutPolicy policy = BoxPolicies.policyFor(NodeSlots.topStart, false);
                    int hash = Helpers.currentKeyHash($composer);
                    LocalsMap localMap = $composer.currentLocals();
                    ModifierValue modifier = ChainBase.materialize($composer, snapshot);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode();
                    } else {
                        $composer.reuseNode();
                    }

                    NodeUpdater.set(NodeSlots.setPolicy, $composer, policy);
                    NodeUpdater.set(NodeSlots.setLocals, $composer, localMap);
                    NodeSetter keyHashSetter = NodeSlots.setKeyHash;
                    if ($composer.inserting || !Checks.areEqual($composer.readSlot(), (Integer) hash)) {
                        KeyHashes.apply(hash, $composer, hash, keyHashSetter);
                    }

                    NodeUpdater.set(NodeSlots.setModifier, $composer, modifier);
                    body.invoke($composer, 0);
                    $composer.endNode(true);
                } else {
                    // On this skip path the body is not invoked and no modifier is materialized.
                    $composer.skipGroup();
                }

                return result;
            }
        }
    }
}

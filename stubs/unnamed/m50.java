/* Stand-in: the bundled code's short names for the Composer implementation (GAPS.md). */
package unnamed;

import java.util.List;

public final class m50 extends Composer {
    public m50(List<Object> slots, Runnable invalidate) {
        super(slots, invalidate);
    }

    public boolean N(int forced, boolean changed) {
        return shouldCompose(forced, changed);
    }

    public void Q() {
        skipGroup();
    }

    public LocalsMap l() {
        return currentLocals();
    }

    public void Y() {
        startNode();
    }

    public boolean S() {
        return inserting;
    }

    public void k() {
        createNode();
    }

    public void i0() {
        reuseNode();
    }

    public Object K() {
        return readSlot();
    }

    public void p(boolean close) {
        endNode(close);
    }

    /** The bundled code also reads inserting as the field S; set once, as inserting is. */
    public final boolean S = inserting;
}

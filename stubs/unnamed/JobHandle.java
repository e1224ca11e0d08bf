/* Stand-in for kotlinx.coroutines' JobSupport as the bundled code reads its state. */
package unnamed;

public class JobHandle {
    public Object state;

    public Object getState() {
        return state;
    }
}

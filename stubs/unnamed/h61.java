/* Stand-in for a Compose UI interface of one-argument (a) and two-argument (d) calls. */
package unnamed;

public interface h61 {
    Object a(Object value);

    Object d(o51 first, Object second);
}

/* Stand-in for a Compose animation holder whose c holds an m8 (Animatable). */
package unnamed;

public class qh {
    public Object c;
}

/* Stand-in for Compose foundation's clickable node: t is its interaction source, J and F hold the
 * current press interactions. */
package unnamed;

public class ai {
    public so0 t;
    public w01 J;
    public w01 F;
}

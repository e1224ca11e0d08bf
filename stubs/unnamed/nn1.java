/* Stand-in for a Compose animation whose frames an aw callback drives. */
package unnamed;

public class nn1 {
}

/* Stand-in for the owner class that a function reference to min names. */
package unnamed;

public class MathFunctions {
}

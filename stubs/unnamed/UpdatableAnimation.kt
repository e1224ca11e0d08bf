/* Stand-in for Compose foundation's animation state that a scroll animation updates. */
package unnamed

class UpdatableAnimation

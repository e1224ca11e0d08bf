/* Stand-in for Compose foundation's spec of how far to scroll to bring content into view. */
package unnamed

class ScrollSpec

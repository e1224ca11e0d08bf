/* Join to kotlinx.coroutines: se is a Channel of change signals. */
package unnamed

import kotlinx.coroutines.channels.Channel

typealias se = Channel<Any?>

/* Stand-in for a kotlinx.coroutines Channel as the bundled code offers to it. */
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class SignalChannel {
    public final Channel<Object> channel;

    public SignalChannel(Channel<Object> channel) {
        this.channel = channel;
    }

    public boolean offer(Object value) {
        return channel.offer(value);
    }
}

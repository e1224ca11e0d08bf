/*
 * Host stand-in: plays the Android system's part for the app under Robolectric. It starts the app
 * from the manifest, runs the services the app starts, binds the Quick Settings tile, delivers
 * screen and boot broadcasts, shows the composed screens and the posted notifications, and taps
 * what a person would tap. It holds none of the app's logic.
 */
package com.daltator.smokebomb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

import com.daltator.smokebomb.MainActivity;
import com.daltator.smokebomb.SmokeBombApp;
import com.daltator.smokebomb.service.ArmTileService;
import com.daltator.smokebomb.service.ArmedService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ComposeActivity;
import unnamed.UiNode;

/**
 * Drives the app the way the Android system and a person would, one text event at a time, and
 * reports what the screens, notifications and app state show. The constructor sets up the device
 * shadows and leaves the tile service created and listening; launch opens the first activity; each
 * event then acts on the top activity, the tile, a broadcast, a notification or the looper clock,
 * and ends with settle. Settle is the shared pump: it runs the main looper, starts or stops the
 * armed service from queued service intents, opens started activities and drops finished ones,
 * repeating until the app has been quiet for a while. The activity stack, the service controller
 * and the start-id counter are the state these steps share.
 */
public final class HostSystem {
    public final SmokeBombApp app;
    /**
     * Stack of open activities with the newest at the head, so peek gives the one on screen;
     * settle removes any that are finishing.
     */
    public final ArrayDeque<Activity> activities = new ArrayDeque<>();
    public final ArmTileService tile;
    /**
     * Null while the armed service is not running; runServices builds it on the first start intent
     * and clears it once the service stops itself, and state reports running or stopped from this
     * alone.
     */
    public ServiceController<ArmedService> service;
    /**
     * Raised before each onStartCommand and never reset, so after a self-stop and a restart the
     * ids carry on: 1 and 2 for the first service, then 3 for the restarted one.
     */
    private int startId;
    /**
     * What the last press sent; it starts true, so the first press sends screen-off and the second
     * screen-on.
     */
    private boolean screenOn = true;

    public HostSystem() {
        app = (SmokeBombApp) RuntimeEnvironment.getApplication();
        // The device plays any media it is given, for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The phone has a proximity sensor, an earpiece and a loudspeaker.
        shadowOf(app.getSystemService(PowerManager.class)).setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        // Offering both devices lets the app choose between earpiece and loudspeaker when it
        // routes the voice.
        shadowOf(app.getSystemService(AudioManager.class)).setAvailableCommunicationDevices(java.util.List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        // The quick settings panel is open and listening for the whole run.
        tile = Robolectric.buildService(ArmTileService.class).create().get();
        tile.onStartListening();
        // Lets whatever the tile or app started during creation finish before the first event
        // runs.
        settle();
    }

    /** Opens the launcher activity. */
    public void launch() {
        open(new Intent(app, MainActivity.class));
    }

    /** Carries out one host event and returns what a person would then see, if anything. */
    public String event(String event) throws Exception {
        // Events are "name" or "name:arg", split at the first colon only, so "type:Name=Al:x"
        // gives the arg "Name=Al:x"; with no colon the arg is empty.
        int colon = event.indexOf(':');
        String name = colon < 0 ? event : event.substring(0, colon);
        String arg = colon < 0 ? "" : event.substring(colon + 1);
        switch (name) {
            case "screen":
                return screen();
            case "tap":
                // Finds a row, toggle or button with exactly this text and calls its tap handler;
                // a toggle's handler gets the opposite of its current state, the others get null.
                find(arg, "row", "toggle", "button").onTap.invoke(toggled(arg));
                break;
            case "type": {
                int equals = arg.indexOf('=');
                // The arg is "label=text" split at the first '=': "Name=Bob" types "Bob" into the
                // field labelled Name.
                find(arg.substring(0, equals), "field").onTap.invoke(arg.substring(equals + 1));
                break;
            }
            case "back":
                current().onBackPressed();
                break;
            case "pick": {
                Activity activity = current();
                // Answers the top activity's pending for-result request with RESULT_OK and a file
                // Uri for the path, made absolute against the working directory; receiveResult
                // matches the request by its intent, so the activity gets back the request code it
                // asked with.
                Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
                break;
            }
            case "tile":
                tile.onClick();
                break;
            case "press":
                screenOn = !screenOn;
                app.sendBroadcast(new Intent(screenOn ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
                break;
            case "audio":
                // The arg is an integer AudioManager mode, set on the shadowed manager so the app
                // reads the new mode.
                app.getSystemService(AudioManager.class).setMode(Integer.parseInt(arg));
                break;
            case "boot":
                // setPackage limits delivery to this app's own receivers.
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
                break;
            case "wait":
                // "wait:3" advances the main looper's clock one second at a time, three times,
                // settling after each step so anything due within each second runs and its
                // follow-on work is processed before the next second.
                for (int second = 0; second < Integer.parseInt(arg); second++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    settle();
                }
                break;
            case "notifications":
                return notifications();
            case "action":
                action(arg).send();
                break;
            case "open":
                openNotification(arg);
                break;
            case "log":
                return String.join("\n", app.getLog().lines());
            case "state":
                return state();
            default:
                // An unknown event name stops the run rather than being skipped.
                throw new IllegalArgumentException("unknown event " + event);
        }
        // Each event that acts is followed by a settle, so the next event sees the app after all
        // follow-on work; events that only report return before this.
        settle();
        return null;
    }

    /**
     * Runs what is due on the main looper, with the system's part in between, until nothing has
     * happened for a while: the DataStore works on threads of its own, and one of them running is
     * work in flight.
     */
    public void settle() {
        // The loop ends only after 40 passes in a row found nothing to do; each pass sleeps 5 ms,
        // so at least 200 ms of quiet must pass, and any busy pass sets the count back to zero.
        for (int quiet = 0; quiet < 40; ) {
            // Busy is read before idling, since after idle the looper reads as idle whether or not
            // it ran anything.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= runServices();
            // At most one started activity is opened per pass: the app context's queue first, then
            // each open activity's, newest first, stopping at the first found; any others wait for
            // a later pass.
            Intent started = shadowOf(app).getNextStartedActivity();
            for (Activity activity : activities) {
                if (started == null) {
                    started = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (started != null) {
                busy |= open(started);
            }
            // Dropping finishing activities counts as activity, so the loop keeps going after a
            // screen closes.
            busy |= activities.removeIf(Activity::isFinishing);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // kotlinx coroutines names its shared pool threads this way; a runnable one means
                // work in flight off the main looper.
                busy |= thread.getName().startsWith("DefaultDispatcher-worker") && thread.getState() == Thread.State.RUNNABLE;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public ComposeActivity current() {
        // The cast assumes every opened activity composes its screen.
        return (ComposeActivity) activities.peek();
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        // The screen is printed as a depth-first walk of its node tree, and trim drops the final
        // newline.
        print(current().screen(), out);
        return out.toString().trim();
    }

    public String state() throws InterruptedException {
        // Blocks this thread until the settings flow yields its first value, so the report shows
        // the stored settings at this moment.
        Object settings = BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(app.getSettings().getSettings(), continuation));
        return "settings: " + settings
                + "\nservice: " + (service != null ? "running" : "stopped")
                + "\ntile: " + (tile.getQsTile().getState() == 2 ? "Armed" : "Off")
                + "\ncall: " + app.getController().currentState().phase;
    }

    public String notifications() {
        StringBuilder out = new StringBuilder();
        for (StatusBarNotification posted : manager().getActiveNotifications()) {
            Notification n = posted.getNotification();
            // One line per active notification, as "channel: title | text | subtext | actions
            // [Answer, Decline]"; an absent extra prints as null.
            out.append(n.getChannelId()).append(": ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT))
                    .append(" | actions ").append(actions(n).keySet()).append('\n');
        }
        return out.toString().trim();
    }

    /** The buttons the system shows on a notification, by title. */
    public static Map<String, PendingIntent> actions(Notification n) {
        // Keeps buttons in their shown order; a repeated title keeps its first position but maps
        // to the later button's intent.
        Map<String, PendingIntent> actions = new LinkedHashMap<>();
        if (n.actions != null) {
            for (Notification.Action action : n.actions) {
                actions.put(action.title.toString(), action.actionIntent);
            }
        }
        return actions;
    }

    /** The action titled [title], in any case, on the newest notification that has one. */
    public PendingIntent action(String title) {
        Notification found = null;
        PendingIntent intent = null;
        for (StatusBarNotification posted : manager().getActiveNotifications()) {
            Notification n = posted.getNotification();
            for (Map.Entry<String, PendingIntent> action : actions(n).entrySet()) {
                // Matching ignores case, and the >= lets a later notification in the list win a
                // tie; with whens 100 and 200 the one at 200 is chosen.
                if (action.getKey().equalsIgnoreCase(title) && (found == null || n.when >= found.when)) {
                    found = n;
                    intent = action.getValue();
                }
            }
        }
        if (intent == null) {
            throw new IllegalStateException("no notification with action " + title);
        }
        return intent;
    }

    /**
     * Sends the first notification on the channel through its full-screen intent when it has one,
     * otherwise through its content intent, as a tap would.
     */
    private void openNotification(String channel) throws PendingIntent.CanceledException {
        for (StatusBarNotification posted : manager().getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (channel.equals(n.getChannelId())) {
                (n.fullScreenIntent != null ? n.fullScreenIntent : n.contentIntent).send();
                return;
            }
        }
        throw new IllegalStateException("no notification on " + channel);
    }

    private NotificationManager manager() {
        return app.getSystemService(NotificationManager.class);
    }

    /** Starts, restarts and stops the armed service as the system would; returns whether it did. */
    private boolean runServices() {
        boolean ran = false;
        // Only a self-stop is noticed here; the controller is destroyed and dropped so the next
        // start intent builds a fresh service.
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
            ran = true;
        }
        Intent intent;
        // Drains every queued start in order, building the service once on the first and
        // delivering each intent to that same instance.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(ArmedService.class, intent).create();
            }
            service.get().onStartCommand(intent, 0, ++startId);
            ran = true;
        }
        return ran;
    }

    /** Opens the activity [intent] names; a picker is left to pick:. */
    private boolean open(Intent intent) {
        // An intent with no component, such as a picker request, opens nothing here and does not
        // count as activity.
        if (intent.getComponent() == null) {
            return false;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume before the activity is pushed on top.
            activities.push(Robolectric.buildActivity(type, intent).setup().get());
            return true;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded stops the run.
            throw new IllegalStateException(e);
        }
    }

    private Object toggled(String text) {
        UiNode node = search(current().screen(), text, "toggle");
        // The value a tap switches the toggle to; null when the named node is not a toggle, since
        // rows and buttons take no value.
        return node == null ? null : !node.on;
    }

    /** The node of one of [kinds] with [text] on the current screen. */
    private UiNode find(String text, String... kinds) {
        UiNode node = search(current().screen(), text, kinds);
        if (node == null) {
            throw new IllegalArgumentException("nothing named " + text + " on this screen");
        }
        return node;
    }

    /**
     * Pre-order search: a node is checked before its children and the first match wins; text must
     * match exactly, case included.
     */
    private static UiNode search(UiNode node, String text, String... kinds) {
        for (String kind : kinds) {
            if (kind.equals(node.kind) && text.equals(node.text)) {
                return node;
            }
        }
        for (UiNode child : node.children) {
            UiNode found = search(child, text, kinds);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(UiNode node, StringBuilder out) {
        // Rows and toggles show a subtitle after " — ", so an on toggle named Armed with subtitle
        // Ready prints "[on]  Armed — Ready".
        String sub = node.subtitle != null ? " — " + node.subtitle : "";
        switch (node.kind) {
            case "text":
                out.append(node.text).append('\n');
                break;
            case "row":
                out.append("> ").append(node.text).append(sub).append('\n');
                break;
            case "toggle":
                out.append(node.on ? "[on]  " : "[off] ").append(node.text).append(sub).append('\n');
                break;
            case "button":
                out.append("(").append(node.text).append(")\n");
                break;
            case "field":
                // A field shows its current text, kept in subtitle, in brackets, empty when there
                // is none.
                out.append(node.text).append(": [").append(node.subtitle == null ? "" : node.subtitle).append("]\n");
                break;
            case "image":
                out.append("<").append(node.text).append(">\n");
                break;
            // Other kinds print nothing themselves, but their children are still printed below.
            default:
                break;
        }
        for (UiNode child : node.children) {
            print(child, out);
        }
    }
}

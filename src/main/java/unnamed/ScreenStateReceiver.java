/*
 * Receives screen on/off broadcasts for the owning service and turns each one into a fire, cancel
 * or no-op decision about a fake call. onReceive reads the controller's call state, the audio
 * mode, and the detector's press queue and config from the service, then logs one entry for every
 * recognised action. It then acts on the decision by scheduling a call after a randomized delay or
 * by cancelling the pending one. The press queue is shared detector state that every handled event
 * either appends to or clears.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.daltator.smokebomb.SmokeBombApp;
import com.daltator.smokebomb.service.ArmedService;

import java.util.Locale;

/**
 * Counts screen on/off broadcasts as presses. A triple press either schedules
 * the call after a random delay or cancels a pending one; presses during a
 * real or fake call, or shortly after one ended, are ignored.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * The owning service supplies the app, the audio manager, the press detector and the delay
     * gate. Each of these is checked for null when it is read here, and a missing one throws.
     */
    public final ArmedService service;

    public ScreenStateReceiver(ArmedService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These calls make a null context or intent fail at once with a NullPointerException.
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        if (action != null) {
            ScreenEvent event;
            // The switch on the action's hash code only preselects. The equals check confirms the
            // exact action, and any other action returns without touching the queue.
            switch (action.hashCode()) {
                case -2128145023:
                    if (!action.equals("android.intent.action.SCREEN_OFF")) {
                        return;
                    }

                    event = ScreenEvent.SCREEN_OFF;
                    break;
                case -1454123155:
                    if (!action.equals("android.intent.action.SCREEN_ON")) {
                        return;
                    }

                    event = ScreenEvent.SCREEN_ON;
                    break;
                default:
                    return;
            }

            int flags = ArmedService.SERVICE_ID;
            ArmedService owner = this.service;
            SmokeBombApp application = owner.app;
            if (application == null) {
                Checks.throwUninitialized("app");
                throw null;
            }
            // Both the phase and the last call end time are read from this single currentState()
            // result.
            CallState snapshot = application.getController().currentState();
            AudioManager audio = owner.audioManager;
            if (audio == null) {
                Checks.throwUninitialized("audio");
                throw null;
            }

            // AudioManager mode values 0 to 3 are the platform's normal, ringtone, in-call and
            // in-communication modes. Any other value maps to OTHER.
            int mode = audio.getMode();
            AudioMode audioMode;
            switch (mode) {
                case 0:
                    audioMode = AudioMode.NORMAL;
                    break;
                case 1:
                    audioMode = AudioMode.RINGTONE;
                    break;
                case 2:
                    audioMode = AudioMode.IN_CALL;
                    break;
                case 3:
                    audioMode = AudioMode.IN_COMMUNICATION;
                    break;
                default:
                    audioMode = AudioMode.OTHER;
            }

            CallPhase callState = snapshot.phase;
            Long lastCallEndAt = snapshot.lastCallEndAt;
            PressDetector detection = owner.detector;
            if (detection == null) {
                Checks.throwUninitialized("detector");
                throw null;
            }

            Object sink = ((EventLogHolder) detection.logHolder).log;
            PressQueue presses = (PressQueue) detection.presses;
            DetectorConfig config = (DetectorConfig) ((ValueSupplier) detection.configSource).get();
            // One timestamp serves the cooldown check, the new queue entry and window pruning, so
            // all three agree on the current time.
            long now = WallClock.now();
            String eventName = event.name();
            Decision result = Decision.NONE;
            int audioOrdinal = audioMode.ordinal();
            // Ordinals 1, 2 and 3 take the real-call branch at the end, which clears the queue and
            // logs the event as ignored. All other audio modes go on to the call-phase check.
            if (audioOrdinal != 1 && audioOrdinal != 2 && audioOrdinal != 3) {
                // RINGING, ACTIVE and ENDED phases also clear the queue and are logged as ignored,
                // so earlier presses are dropped rather than counted later.
                if (callState != CallPhase.RINGING && callState != CallPhase.ACTIVE && callState != CallPhase.ENDED) {
                    // A null end time means there is no cooldown. Otherwise a press 4999 ms after
                    // the call ended is ignored, while one 5000 ms after counts.
                    if (lastCallEndAt == null || now - lastCallEndAt >= 5000L) {
                        // The gap is measured from the newest queued press before this one is
                        // added. It stays null on an empty queue, so a first press never triggers
                        // the reset.
                        Number last = (Long) presses.peekLast();
                        Long gap;
                        if (last != null) {
                            gap = now - last.longValue();
                        } else {
                            gap = null;
                        }

                        // A long pause since the previous press starts a new sequence
                        if (gap != null && gap > config.resetGapMs) {
                            presses.clear();
                        }

                        presses.addLast(now);

                        // Presses older than windowMs are pruned from the front; with a windowMs
                        // of 1500, a press 1600 ms ago is removed and one 1400 ms ago stays.
                        while (!presses.isEmpty() && now - ((Number) presses.first()).longValue() > config.windowMs) {
                            presses.removeFirst();
                        }

                        int count;
                        // The queue is then trimmed to at most three entries by dropping the
                        // oldest ones.
                        while (true) {
                            count = presses.count;
                            if (count <= 3) {
                                break;
                            }
                            presses.removeFirst();
                        }

                        // Reaching three clears the queue before the decision is made, so a fourth
                        // quick press starts a fresh count of one.
                        if (count >= 3) {
                            presses.clear();
                            // A pending call cancels only when cancelOnRetrigger is on; otherwise
                            // the press is logged and ignored.
                            switch (callState) {
                                case PENDING: {
                                    if (config.cancelOnRetrigger) {
                                        DetectorLog log = (DetectorLog) sink;
                                        log.record(new LogEntry(log.clock.get(), eventName, gap,
                                                Outcome.CANCELLED, "triple press while pending"));
                                        result = Decision.CANCEL;
                                        break;
                                    }
                                    DetectorLog log = (DetectorLog) sink;
                                    log.record(new LogEntry(log.clock.get(), eventName, gap,
                                            Outcome.IGNORED, "already pending; cancel-on-retrigger off"));
                                    break;
                                }
                                default: {
                                    DetectorLog log = (DetectorLog) sink;
                                    log.record(new LogEntry(log.clock.get(), eventName, gap,
                                            Outcome.FIRED, "triple press"));
                                    // Every other call state fires.
                                    result = Decision.FIRE;
                                    break;
                                }
                            }
                        } else {
                            // Fewer than three presses are only logged; the second press, for
                            // example, yields the message press 2/3.
                            String message = "press " + count + "/3";
                            DetectorLog log = (DetectorLog) sink;
                            log.record(new LogEntry(log.clock.get(), eventName, gap,
                                    Outcome.COUNTED, message));
                        }
                    } else {
                        presses.clear();
                        String message = "post-call cooldown (" + (now - lastCallEndAt) + " ms since end)";
                        DetectorLog log = (DetectorLog) sink;
                        log.record(new LogEntry(log.clock.get(), eventName, null,
                                Outcome.IGNORED, message));
                    }
                } else {
                    presses.clear();
                    String message = "fake call ".concat(callState.name().toLowerCase(Locale.ROOT));
                    DetectorLog log = (DetectorLog) sink;
                    log.record(new LogEntry(log.clock.get(), eventName, null,
                            Outcome.IGNORED, message));
                }
            } else {
                presses.clear();
                String message = "real call: audio mode " + audioMode;
                DetectorLog log = (DetectorLog) sink;
                log.record(new LogEntry(log.clock.get(), eventName, null,
                        Outcome.IGNORED, message));
            }

            // Ordinal 0 returns with no action, ordinal 1 takes the scheduling branch and ordinal
            // 2 the cancelling branch. Any other ordinal reaches Errors.noBranch().
            int ordinal = result.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        application = owner.app;
                        if (application == null) {
                            Checks.throwUninitialized("app");
                            throw null;
                        }

                        // The log line is written only when cancelCall() returns true.
                        if (application.getController().cancelCall()) {
                            application = owner.app;
                            if (application == null) {
                                Checks.throwUninitialized("app");
                                throw null;
                            }

                            application.getLog().d("CALL", "cancelled by triple press");
                        }
                    } else {
                        Errors.noBranch();
                    }
                } else {
                    // The configured bounds are in seconds. Each is clamped to 1..120, and the
                    // pair is swapped if reversed, so (150, 30) becomes (30, 120).
                    ValuePair window = owner.gate.delayRange();
                    int minSeconds = ((Number) window.first).intValue();
                    int maxSeconds = ((Number) window.second).intValue();
                    RandomSource random = Randoms.instance;
                    int range = ChainBase.coerceIn(minSeconds, 1, 120);
                    int coerced = ChainBase.coerceIn(maxSeconds, 1, 120);
                    if (range <= coerced) {
                        window = new ValuePair(range, coerced);
                    } else {
                        window = new ValuePair(coerced, range);
                    }

                    int minS = ((Number) window.first).intValue();
                    int maxS = ((Number) window.second).intValue();
                    // The delay is in milliseconds; bounds of 5 and 10 seconds pass 5000 and 10001
                    // to nextLong.
                    long delay = Randoms.instance.nextLong(minS * 1000L, maxS * 1000L + 1L);
                    application = owner.app;
                    if (application == null) {
                        Checks.throwUninitialized("app");
                        throw null;
                    }

                    // schedule gets the delay and false. The log line follows only a true return,
                    // and it reports the configured bounds as read, not the clamped ones.
                    if (application.getController().schedule(delay, false)) {
                        application = owner.app;
                        if (application == null) {
                            Checks.throwUninitialized("app");
                            throw null;
                        }

                        application.getLog().d("CALL",
                                "scheduled in " + delay / 1000.0 + " s (range " + minSeconds + "\u2013" + maxSeconds + " s)");
                    }
                }
            }
        }
    }
}

package unnamed;

import kotlin.Unit;

/**
 * Sections of the settings screen that are more than one row, and the text field they are built
 * with.
 */
public final class SharedUi {
    /** The settings column's vertical arrangement: top to bottom. */
    public static final Object TOP = "top";

    /** The call delay range and a test call. */
    public static void timingSection(FakeCallSettings config, SettingsCallbacks callbacks, Composer composer, int changed) {
        ValuePair range = config.delayRange();
        field("Delay from (s)", range.first, text -> {
            Integer seconds = number(text);
            if (seconds != null) {
                callbacks.setDelayFrom(seconds);
            }
            return Unit.INSTANCE;
        }, composer);
        field("Delay to (s)", range.second, text -> {
            Integer seconds = number(text);
            if (seconds != null) {
                callbacks.setDelayTo(seconds);
            }
            return Unit.INSTANCE;
        }, composer);
        UiNode test = composer.add(new UiNode("button", "Test call"));
        test.onTap = ignored -> {
            callbacks.testCall();
            return Unit.INSTANCE;
        };
    }

    /** One row per ring mode; the chosen one is on and says so. A tap hands onPick its mode. */
    public static void ringtonePicker(RingMode chosen, UnaryFunction onPick, Composer composer, int changed) {
        for (RingMode mode : RingMode.values()) {
            boolean alwaysLoud = mode == RingMode.ALWAYS_LOUD;
            String description = alwaysLoud ? "Rings on the alarm stream, even on a silenced phone."
                    : "Rings only as the ringer allows: a silenced phone stays silent.";
            UiNode row = composer.add(new UiNode("row", alwaysLoud ? "Always loud" : "Follow the ringer"));
            row.on = mode == chosen;
            row.subtitle = row.on ? "Selected · " + description : description;
            row.onTap = ignored -> onPick.invoke(mode);
        }
    }

    /** How long a call rings; onChange gets the typed number of seconds. */
    public static void ringLengthPicker(int seconds, UnaryFunction onChange, Composer composer, int changed) {
        field("Ring length (s)", seconds, text -> {
            Integer value = number(text);
            return value != null ? onChange.invoke(value) : Unit.INSTANCE;
        }, composer);
    }

    /** The clip played when the call is answered, and whether it loops. */
    public static void voiceSection(FakeCallSettings config, SettingsCallbacks callbacks, Composer composer, int changed) {
        String clip = config.voiceClip;
        UiBlocks.settingRow("Voice clip", clip != null ? clip : "None", null, () -> {
            callbacks.pickVoiceClip();
            return Unit.INSTANCE;
        }, composer, 0, 4);
        UiBlocks.toggleRow("Loop the clip", "Play it again until you hang up.", config.loopVoice, on -> {
            callbacks.setLoopVoice((Boolean) on);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /** A text field showing value; onText gets what is typed. */
    public static UiNode field(String label, Object value, UnaryFunction onText, Composer composer) {
        UiNode field = composer.add(new UiNode("field", label));
        field.subtitle = value != null ? String.valueOf(value) : "";
        field.onTap = onText;
        return field;
    }

    /** The typed whole number, or null when it is none. */
    public static Integer number(Object text) {
        try {
            return Integer.valueOf(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kotlin's Intrinsics.areEqual, as the bundled code also calls it through this class. */
    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }
}

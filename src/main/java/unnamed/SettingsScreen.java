/*
 * Draws the settings screen as a three-argument composable function that takes padding insets, a
 * Composer and change bits, and always returns Unit. It builds one vertically scrolling column
 * padded by the insets and emits, in order, sections for the caller, timing, ringing, feel, voice
 * and advanced items, then a divider, a footer line and a bottom spacer. Every user action goes
 * through the shared SettingsCallbacks, wrapped in SettingsAction objects that are cached in
 * composer slots. The caller, advanced and debug rows receive the three stored NullaryFunction
 * contents.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsScreen implements Function3<Object, Object, Object, Object> {
    public final FakeCallSettings config;
    public final NullaryFunction callerContent;
    public final SettingsCallbacks callbacks;
    public final NullaryFunction advancedContent;
    public final NullaryFunction debugContent;

    public SettingsScreen(FakeCallSettings config, NullaryFunction caller, SettingsCallbacks callbacks,
            NullaryFunction advanced, NullaryFunction debug) {
        this.config = config;
        this.callerContent = caller;
        this.callbacks = callbacks;
        this.advancedContent = advanced;
        this.debugContent = debug;
    }

    @Override
    public final Object invoke(Object contentSlot, Object composer, Object flags) {
        InsetValues slot = (InsetValues) contentSlot;
        Composer renderer = (Composer) composer;
        int dirty = (Integer) flags;
        // getClass throws NullPointerException on null insets before anything is drawn.
        slot.getClass();
        // When neither bit 1 nor bit 2 is set, it records 4 if the insets changed and 2 if not.
        // For dirty 0 with unchanged insets, dirty becomes 2.
        if ((dirty & 6) == 0) {
            dirty |= renderer.changed(slot) ? 4 : 2;
        }
        // The second argument is false only when, of bits 0, 1 and 4, exactly bits 1 and 4 are
        // set. Dirty 18 gives false and dirty 2 gives true.
        if (renderer.shouldCompose(dirty & 1, (dirty & 0x13) != 18)) {
            UiModifier clickableModifier = CoreBuilders.verticalScroll(Paddings.padding(Sizing.FILL_SIZE, slot),
                    CoreBuilders.rememberScroll(renderer));
            ColumnPolicy rowLayout = ColumnLayouts.policy(SharedUi.TOP, LayoutKeys.START, renderer, 0);
            // The key, the locals and the modifier are captured before startNode and then written
            // onto the node by the set calls below.
            int hashKey = Long.hashCode(renderer.compositeKey);
            LocalsMap localMap = renderer.currentLocals();
            UiModifier nodeModifier = ModifierTools.materialize(renderer, clickableModifier);
            NodeConstructors.DEFAULT.getClass();
            Composer columnComposer = renderer;
            columnComposer.startNode();
            // A new node is created only while the composer is inserting; on later passes the
            // existing node is reused. Every startNode must be matched by the endNode at the
            // bottom.
            if (columnComposer.inserting) {
                columnComposer.createNode();
            } else {
                columnComposer.reuseNode();
            }
            NodeUpdates.set(LayoutKeys.SET_POLICY, columnComposer, rowLayout);
            NodeUpdates.set(LayoutKeys.SET_LOCALS, columnComposer, localMap);
            Integer key = hashKey;
            NodeUpdates.set(LayoutKeys.SET_KEY, columnComposer, key);
            NodeUpdates.commitKey(columnComposer);
            NodeUpdates.set(LayoutKeys.SET_MODIFIER, columnComposer, nodeModifier);
            UiBlocks.sectionHeader("The caller", columnComposer, 6);
            FakeCallSettings config = this.config;
            String subtitle = config.callerLabel + " · tap to change who rescues you";
            NullaryFunction callerContent = this.callerContent;
            UiBlocks.settingRow(config.callerName, subtitle, null, callerContent, columnComposer, 0, 4);
            UiBlocks.sectionHeader("Timing", columnComposer, 6);
            SettingsCallbacks callbacks = this.callbacks;
            SharedUi.timingSection(config, callbacks, columnComposer, 64);
            UiBlocks.sectionHeader("Ringing", columnComposer, 6);
            RingMode ringing = config.ringMode;
            // readSlot takes no key, so the four cached actions are matched by the order of reads.
            // Each is rebuilt only when the callbacks instance changes or its slot is still empty.
            // Kinds 6 to 9 go, in that order, to the ringtone picker, the ring length picker and
            // the two toggles.
            boolean wasChanged = columnComposer.changedInstance(callbacks);
            Object callbackSlot = columnComposer.readSlot();
            SlotMarker callbackHolder = SlotMarkers.EMPTY;
            if (wasChanged || callbackSlot == callbackHolder) {
                callbackSlot = new SettingsAction(callbacks, (byte) 6);
                columnComposer.writeSlot(callbackSlot);
            }
            SharedUi.ringtonePicker(ringing, (UnaryFunction) callbackSlot, columnComposer, 0);
            int delay = config.ringLength;
            boolean wasChanged2 = columnComposer.changedInstance(callbacks);
            Object delayCallback = columnComposer.readSlot();
            if (wasChanged2 || delayCallback == callbackHolder) {
                delayCallback = new SettingsAction(callbacks, (byte) 7);
                columnComposer.writeSlot(delayCallback);
            }
            SharedUi.ringLengthPicker(delay, (UnaryFunction) delayCallback, columnComposer, 0);
            UiBlocks.sectionHeader("Feel", columnComposer, 6);
            boolean hapticEnabled = config.vibrate;
            boolean wasChanged3 = columnComposer.changedInstance(callbacks);
            Object hapticCallback = columnComposer.readSlot();
            if (wasChanged3 || hapticCallback == callbackHolder) {
                hapticCallback = new SettingsAction(callbacks, (byte) 8);
                columnComposer.writeSlot(hapticCallback);
            }
            UiBlocks.toggleRow("Haptic confirmation", "One tiny tick when the triple press registers (two when you cancel).", hapticEnabled, (UnaryFunction) hapticCallback, columnComposer, 54);
            boolean cancelEnabled = config.tripleCancel;
            boolean wasChanged4 = columnComposer.changedInstance(callbacks);
            Object cancelCallback = columnComposer.readSlot();
            if (wasChanged4 || cancelCallback == callbackHolder) {
                cancelCallback = new SettingsAction(callbacks, (byte) 9);
                columnComposer.writeSlot(cancelCallback);
            }
            UiBlocks.toggleRow("Triple-press again to cancel", "Changed your mind during the delay? Press ×3 again and the smoke clears.", cancelEnabled, (UnaryFunction) cancelCallback, columnComposer, 54);
            UiBlocks.sectionHeader("Voice on the line", columnComposer, 6);
            SharedUi.voiceSection(config, callbacks, columnComposer, 64);
            UiBlocks.sectionHeader("For tinkerers", columnComposer, 6);
            // The tinkerers row uses the config's press gap and window values, built by joinParts,
            // as its subtitle.
            String gapWindow = CommonUtils.joinParts("Press gap ", config.pressGapMs, " ms · window ", config.pressWindowMs, " ms");
            UiBlocks.settingRow("Advanced timing", gapWindow, null, this.advancedContent, columnComposer, 6, 4);
            String debugTitle = "Debug log";
            String debugDescription = "The last 50 detector events, so you can tune the timing.";
            UiBlocks.settingRow(debugTitle, debugDescription, null, this.debugContent, columnComposer, 54, 4);
            BaseModifier footerBase = BaseModifier.INSTANCE;
            Dividers.divider(Paddings.paddingDefaults(footerBase, 0.0F, 16.0F, 0.0F, 13), 0.0F, 0L, columnComposer, 6, 6);
            // The footer takes its caption style and muted text color from the composer's current
            // locals.
            TextAppearance footerStyle = ((TypeScale) columnComposer.read(TypeLocals.CURRENT)).caption;
            long mutedColor = ((Palette) columnComposer.read(PaletteLocals.CURRENT)).mutedText;
            String footerText = "Smoke Bomb 1.0.0 · no internet permission · nothing leaves this phone";
            TextViews.text(footerText, Paddings.paddingAll(footerBase, 16.0F), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, columnComposer, 48, 0, 131064);
            Spacers.spacer(columnComposer, Sizing.height(footerBase, 24.0F));
            // Closes the column node opened by startNode above.
            columnComposer.endNode(true);
        } else {
            renderer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shows the settings page and, within the same activity, three sub-pages that replace its content:
 * caller details, timing numbers and the debug log. Every page is drawn through show, which
 * collects the settings flow, remembers the value in latest and draws the page inside the theme;
 * the row handlers built by opener clear onSettings before switching. Back on a sub-page redraws
 * the settings instead of closing. Photo and voice picks come back through onActivityResult and
 * are handed to the callbacks object.
 */
package com.daltator.smokebomb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import unnamed.AppTheme;
import unnamed.ComposeActivity;
import unnamed.Composer;
import unnamed.FakeCallSettings;
import unnamed.FlowStates;
import unnamed.InsetValues;
import unnamed.NullaryFunction;
import unnamed.SettingsCallbacks;
import unnamed.SettingsScreen;
import unnamed.SharedUi;
import unnamed.UiBlocks;
import unnamed.UiNode;

/**
 * The settings screen, and the three screens its rows open in place: the caller, advanced timing
 * and the debug log. Back returns to the settings, or closes them.
 */
public final class MainActivity extends ComposeActivity {
    private SmokeBombApp app;
    private SettingsCallbacks callbacks;
    /** The latest settings seen: the first value each screen shows. */
    private FakeCallSettings latest = new FakeCallSettings();
    /**
     * True only while the settings page is shown; back uses it to choose between closing the
     * activity and returning to the settings.
     */
    private boolean onSettings;

    /** One screen's content, drawn from the current settings. */
    private interface Page {
        /**
         * Gets the settings collected for this draw and the composer that nodes are added to.
         */
        void render(FakeCallSettings settings, Composer composer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SmokeBombApp) getApplication();
        callbacks = new SettingsCallbacks(app, this);
        showSettings();
    }

    private void show(Page page) {
        setContent((composer, changed) -> {
            Composer renderer = (Composer) composer;
            // Collecting with latest as the starting value means a page opened later starts from
            // the settings last seen rather than from defaults.
            FakeCallSettings settings = (FakeCallSettings) FlowStates.collectWithInitial(app.getSettings().configFlow, latest,
                    renderer, 0).getValue();
            // Saving every value keeps latest current for the next page switch.
            latest = settings;
            AppTheme.render(false, (inner, flags) -> {
                page.render(settings, (Composer) inner);
                return Unit.INSTANCE;
            }, renderer, 0);
            return Unit.INSTANCE;
        });
    }

    private void showSettings() {
        onSettings = true;
        // The three row handlers are built once per visit to the settings page and handed to the
        // settings screen.
        NullaryFunction caller = opener(this::showCaller);
        NullaryFunction advanced = opener(this::showAdvanced);
        NullaryFunction debug = opener(this::showDebugLog);
        show((settings, composer) -> new SettingsScreen(settings, caller, callbacks, advanced, debug)
                .invoke(InsetValues.NONE, composer, 0));
    }

    private NullaryFunction opener(Runnable screen) {
        return () -> {
            // Cleared before the sub-page is drawn, so a back press there returns to the settings.
            onSettings = false;
            screen.run();
            return Unit.INSTANCE;
        };
    }

    private void showCaller() {
        show((settings, composer) -> {
            UiBlocks.sectionHeader("The caller", composer, 0);
            // Each edit goes to the callbacks as a string at once, with no separate save step.
            SharedUi.field("Name", settings.callerName, text -> callbacks.setCallerName(String.valueOf(text)), composer);
            SharedUi.field("Detail", settings.callerLabel, text -> {
                callbacks.setCallerLabel(String.valueOf(text));
                return Unit.INSTANCE;
            }, composer);
            // The photo node appears only when the caller store can load an avatar for these
            // settings.
            if (app.getCallerStore().loadAvatar(settings) != null) {
                composer.add(new UiNode("image", "photo"));
            }
            // The tap starts the photo request; its result arrives in onActivityResult under
            // PICK_PHOTO.
            composer.add(new UiNode("button", "Pick photo")).onTap = ignored -> {
                callbacks.pickPhoto();
                return Unit.INSTANCE;
            };
        });
    }

    private void showAdvanced() {
        show((settings, composer) -> {
            UiBlocks.sectionHeader("Advanced timing", composer, 0);
            SharedUi.field("Press gap (ms)", settings.pressGapMs, text -> {
                // Text that number rejects is ignored, so typing "abc" leaves the stored gap as it
                // was.
                Integer ms = SharedUi.number(text);
                if (ms != null) {
                    callbacks.setPressGap(ms);
                }
                return Unit.INSTANCE;
            }, composer);
            SharedUi.field("Window (ms)", settings.pressWindowMs, text -> {
                Integer ms = SharedUi.number(text);
                if (ms != null) {
                    callbacks.setPressWindow(ms);
                }
                return Unit.INSTANCE;
            }, composer);
        });
    }

    private void showDebugLog() {
        show((settings, composer) -> {
            UiBlocks.sectionHeader("Debug log", composer, 0);
            List<String> lines = app.getLog().lines();
            if (lines.isEmpty()) {
                composer.add(new UiNode("text", "Nothing logged yet."));
            }
            // Walks the log backwards so the newest line is on top: lines a, b, c show as c, b, a.
            for (int i = lines.size() - 1; i >= 0; i--) {
                composer.add(new UiNode("text", lines.get(i)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (onSettings) {
            super.onBackPressed();
        } else {
            showSettings();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data != null ? data.getData() : null;
        // A cancelled pick or a result without a Uri changes nothing.
        if (resultCode != RESULT_OK || picked == null) {
            return;
        }
        if (requestCode == SettingsCallbacks.PICK_PHOTO) {
            callbacks.importPhoto(picked, invalidate);
        } else if (requestCode == SettingsCallbacks.PICK_VOICE) {
            callbacks.importVoiceClip(picked);
        }
    }
}

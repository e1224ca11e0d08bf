/*
 * Shows the armed state on a Quick Settings tile and forwards taps to the app scope. onClick
 * launches a TileJob with variant 0, while onStartListening launches one with variant 1 and keeps
 * its handle so onStopListening can cancel it. refreshTile writes state, label and subtitle to the
 * tile.
 */
package com.daltator.smokebomb.service;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.daltator.smokebomb.R;
import com.daltator.smokebomb.SmokeBombApp;

import kotlinx.coroutines.Job;

import unnamed.Helpers;
import unnamed.Launcher;
import unnamed.TileJob;

/**
 * Quick Settings tile showing whether the app is armed. While the panel is
 * listening, a job keeps the tile's state up to date.
 */
public final class ArmTileService extends TileService {

    /**
     * Holds at most one listening job: starting to listen cancels the previous one, and stopping
     * cancels and clears it.
     */
    public Job listenJob;

    public final void refreshTile(boolean armed) {
        Tile qsTile = getQsTile();
        // getQsTile returns null while the tile is not bound, and nothing is updated then.
        if (qsTile == null) {
            return;
        }

        // 2 and 1 are Tile.STATE_ACTIVE and Tile.STATE_INACTIVE.
        qsTile.setState(armed ? 2 : 1);

        String tileLabel = getString(R.string.tile_label);

        qsTile.setLabel(tileLabel);
        qsTile.setSubtitle(armed ? "Armed" : "Off");

        // Without updateTile the new state, label and subtitle are not shown.
        qsTile.updateTile();
    }

    @Override
    public final void onClick() {
        super.onClick();
        SmokeBombApp app = Helpers.app(this);
        Launcher.launch(app.scope, null, new TileJob(app, this, null, (byte) 0), 3);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        SmokeBombApp app = Helpers.app(this);

        Job old = this.listenJob;
        // Cancels any earlier listening job first, so only one keeps updating the tile.
        if (old != null) { old.cancel(null); }

        this.listenJob = Launcher.launch(app.scope, null, new TileJob(app, this, null, (byte) 1), 3);
    }

    @Override
    public final void onStopListening() {
        Job old = this.listenJob;
        if (old != null) { old.cancel(null); }

        this.listenJob = null;
        super.onStopListening();
    }
}

/*
 * Passes Android BLE scan callbacks on to a CombinedSource. Each scan result, whether single or
 * batched, is converted by ActionIcons.toScanResultItem and emitted through sender. A failure code
 * is mapped to a ScanFailedError and handed to sender.fail inside a ScanningFailedException. Null
 * results and null batches are ignored.
 */
package app.core;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import no.nordicsemi.android.kotlin.ble.scanner.errors.ScanFailedError;
import no.nordicsemi.android.kotlin.ble.scanner.errors.ScanningFailedException;

public final class ScanCallbackAdapter extends ScanCallback {
    public final CombinedSource sender;

    public ScanCallbackAdapter(final CombinedSource sender) {
        this.sender = sender;
    }

    @Override
    public final void onBatchScanResults(final List<ScanResult> results) {
        if (results != null) {
            // The capacity is the list's size, or 10 when the size can't be read. All items are
            // converted before any is emitted, so a conversion that throws emits nothing from that
            // batch.
            final ArrayList<ScanResultItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
            final Iterator<ScanResult> iterator = results.iterator();
            while (iterator.hasNext()) {
                items.add(ActionIcons.toScanResultItem(iterator.next()));
            }
            for (final ScanResultItem scanResult : items) {
                sender.emit(scanResult);
            }
        }
    }

    @Override
    public final void onScanFailed(final int errorCode) {
        // Look up the error by its numeric value, falling back to UNKNOWN.
        ScanFailedError error = null;
        for (final ScanFailedError candidate : ScanFailedError.values()) {
            if (candidate.getValue() == errorCode) {
                error = candidate;
                break;
            }
        }
        // Any code that matches no ScanFailedError value becomes UNKNOWN, so every failure still
        // reaches sender.fail.
        final ScanFailedError resolved = error == null ? ScanFailedError.UNKNOWN : error;
        final ScanningFailedException failedException = new ScanningFailedException(resolved);
        sender.fail(failedException);
    }

    @Override
    public final void onScanResult(final int callbackType, final ScanResult result) {
        if (result != null) {
            sender.emit(ActionIcons.toScanResultItem(result));
        }
    }
}

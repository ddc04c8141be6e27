/*
 * Callback interface whose single method receives a brand string from an emulator check.
 */
package com.obnetra.gochat.lib.utils.secure.emulator;

public interface EmulatorCheckCallback {

    void findEmulator(String brand);
}

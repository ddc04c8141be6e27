package com.obnetra.module.rtcui.utils.rtc.base;

/**
 * Settings of the rhythm (metronome) player of an engine.
 */
public class AgoraRhythmPlayerConfig {
    public int beatsPerMeasure = 4;
    public int beatsPerMinute = 60;
    public boolean publish = true;
}

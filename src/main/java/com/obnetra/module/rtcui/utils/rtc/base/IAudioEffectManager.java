/*
 * Declares the sound-effect and rhythm-player operations of an engine. Every method returns an int
 * except getEffectsVolume. Effects are addressed by the caller's soundId across the preload, play,
 * pause, resume, stop, position and volume calls, while getEffectDuration takes a file path
 * instead. The rhythm player takes two sound files plus an AgoraRhythmPlayerConfig.
 */
package com.obnetra.module.rtcui.utils.rtc.base;

/**
 * Sound effects and the rhythm player of an engine (AbsRtcEngine.getAudioEffectManager).
 */
public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    int unloadEffect(int soundId);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos);

    int stopEffect(int soundId);

    int stopAllEffects();

    int pauseEffect(int soundId);

    int pauseAllEffects();

    int resumeEffect(int soundId);

    int resumeAllEffects();

    int setEffectPosition(int soundId, int pos);

    int getEffectCurrentPosition(int soundId);

    int getEffectDuration(String filePath);

    int setVolumeOfEffect(int soundId, double volume);

    int setEffectsVolume(double volume);

    double getEffectsVolume();

    int startRhythmPlayer(String sound1, String sound2, AgoraRhythmPlayerConfig agoraRhythmPlayerConfig);

    int stopRhythmPlayer();

    int configRhythmPlayer(AgoraRhythmPlayerConfig agoraRhythmPlayerConfig);
}

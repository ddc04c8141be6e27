package com.obnetra.module.rtcui.utils.rtc.base;

/**
 * Sound effects and the rhythm player of an engine (AbsRtcEngine.getAudioEffectManager).
 */
public interface IAudioEffectManager {
    int preloadEffect(int i, String s);

    int unloadEffect(int i);

    int playEffect(int i, String s, int i2, double v, double v1, double v2);

    int playEffect(int i, String s, int i2, double v, double v1, double v2, boolean b);

    int playEffect(int i, String s, int i2, double v, double v1, double v2, boolean b, int i3);

    int stopEffect(int i);

    int stopAllEffects();

    int pauseEffect(int i);

    int pauseAllEffects();

    int resumeEffect(int i);

    int resumeAllEffects();

    int setEffectPosition(int i, int i1);

    int getEffectCurrentPosition(int i);

    int getEffectDuration(String s);

    int setVolumeOfEffect(int i, double v);

    int setEffectsVolume(double v);

    double getEffectsVolume();

    int startRhythmPlayer(String s, String s1, AgoraRhythmPlayerConfig agoraRhythmPlayerConfig);

    int stopRhythmPlayer();

    int configRhythmPlayer(AgoraRhythmPlayerConfig agoraRhythmPlayerConfig);
}

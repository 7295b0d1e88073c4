package com.solmelia.android;

/**
 * Callback that IMachineController, IPlaybackController and IIfitModel call on each registered
 * listener. The int argument is the value, key or status code the service sends.
 */
interface ICallback {
    void valueChanged(int valueType);
    void keyProgramPressed(int keyType);
    void keyPressed(int keyType);
    void lifeCycleChanged(int status);
    void restart();
    void displayEvent(int keyType);
}

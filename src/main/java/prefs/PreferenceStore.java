package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import tts.SpeechInitListener;

/**
 * The app's SharedPreferences wrapper. Built with a file name it holds that file in
 * {@link #preferences} and its editor in {@link #second}; built without one it is the
 * text-to-speech store: {@link #preferences} is the context and {@link #second} the engine.
 */
public final class PreferenceStore {
    public final Object preferences;
    public Object second;

    public PreferenceStore(Context context) {
        this.preferences = context;
    }

    public PreferenceStore(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.second = sharedPreferences.edit();
    }

    public void putInt(int value, String key) {
        ((SharedPreferences.Editor) second).putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        ((SharedPreferences.Editor) second).putBoolean(key, value).apply();
    }

    /** Speaks text with the pitch and rate saved in settings (AJUSTE "TONO", "VELOCIDAD"). */
    public void announce(String text, PreferenceStore settings) {
        SharedPreferences saved = (SharedPreferences) settings.preferences;
        float pitch = saved.getFloat("TONO", 1.0f);
        float rate = saved.getFloat("VELOCIDAD", 1.0f);
        if (second == null) {
            second = new TextToSpeech((Context) preferences, new SpeechInitListener(this, pitch, rate, text));
        } else {
            TextToSpeech engine = (TextToSpeech) second;
            engine.setPitch(pitch);
            engine.setSpeechRate(rate);
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }

    /** Stops and frees the engine; the next announce starts a new one. */
    public void release() {
        if (second instanceof TextToSpeech) {
            ((TextToSpeech) second).stop();
            ((TextToSpeech) second).shutdown();
            second = null;
        }
    }
}

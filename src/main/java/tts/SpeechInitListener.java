package tts;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import prefs.PreferenceStore;

/** Once the engine of a speech store is ready, sets the language, pitch and rate and speaks the text. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final PreferenceStore speech;
    public final float pitch;
    public final float rate;
    public final String text;

    public SpeechInitListener(PreferenceStore speech, float pitch, float rate, String text) {
        this.speech = speech;
        this.pitch = pitch;
        this.rate = rate;
        this.text = text;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || !(speech.second instanceof TextToSpeech)) return;
        TextToSpeech engine = (TextToSpeech) speech.second;
        engine.setLanguage(new Locale("es"));
        engine.setPitch(pitch);
        engine.setSpeechRate(rate);
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }
}

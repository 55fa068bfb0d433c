/*
 * Reads a subtitle stream into text and sends it to ML Kit language identification. On success,
 * the candidate languages and the subtitle URL go to an ActionDispatcher. The limited dispatcher
 * is built once per helper and shared by every download run on it.
 */
package unnamed;

import com.google.mlkit.nl.languageid.LanguageIdentification;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The subtitle language check of WebVideoFilter: dispatcher runs the subtitle downloads (at most
 * the given number at once), and identifyLanguage hands the start of a subtitle to the language
 * identifier, whose answer ActionDispatcher case 2 turns into a SubtitleBean for listener.
 */
public final class TaskQueueHelper {
    public final CoroutineDispatcher dispatcher;
    public Object listener;

    public TaskQueueHelper(int parallelism) {
        // limitedParallelism caps how many tasks run on this dispatcher at once, while reusing the
        // IO pool's threads. For example, a parallelism of 3 lets at most three downloads run
        // together.
        this.dispatcher = Dispatchers.getIO().limitedParallelism(parallelism);
    }

    public final void identifyLanguage(InputStream stream, String subtitleUrl) throws IOException {
        // The whole stream is read into memory and decoded as UTF-8, with malformed bytes turned
        // into replacement characters. The stream is read to its end but not closed here, so the
        // caller still owns it.
        String text = new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
        // Only the success listener is attached, so when identification fails no ActionDispatcher
        // runs for that subtitle URL.
        LanguageIdentification.getClient().identifyPossibleLanguages(text)
                .addOnSuccessListener(languages -> new ActionDispatcher(2, subtitleUrl, this).invoke(languages));
    }
}

/*
 * Static helpers that load text from disk as UTF-8. Read errors are logged and turned into empty
 * results instead of being thrown, so callers never have to handle an IOException.
 */
package utilities;

import config.DefaultConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Utils {

    // Stop words of the file named by STOP_WORDS_PATH, one a line; empty if it can't be read
    public static HashSet<String> importStopWords() {
        HashSet<String> stopWords = new HashSet<>();
        try {
            // Each line is trimmed, so spaces around a word don't stop it from matching. Repeated
            // words fold into a single entry of the set.
            for (String line : Files.readAllLines(Paths.get(DefaultConfig.STOP_WORDS_PATH), StandardCharsets.UTF_8)) {
                stopWords.add(line.trim());
            }
        } catch (IOException ex) {
            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
        }
        return stopWords;
    }

    // The whole file read as UTF-8; empty if it can't be read
    public static String fileToStringUTF(String file) {
        try {
            return Files.readString(Paths.get(file), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
            return "";
        }
    }
}

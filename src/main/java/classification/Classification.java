/*
 * Scores one text against the trained groups with naive Bayes and returns the group with the
 * highest score. Both classification overloads first tokenize and stem their input into the shared
 * words field, which each call replaces. computeProbability then appends one log score per group,
 * in the iteration order of groups.values(). maxProbability maps the position of the largest score
 * back to a group id. Tokenizing must run before scoring, since scoring reads words.
 */
package classification;

import db.Document;

import groups.Group;
import groups.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

import utilities.Porter;
import utilities.Utils;

public class Classification {

    /**
     * Keyed by group id as built by Training; maxProbability treats the keys as ids 1..n.
     */
    private final HashMap<Integer, Group> groups;
    /**
     * Distinct tokens of the last text tokenized, overwritten on every classification call.
     */
    private List<String> words;

    public Classification(HashMap<Integer, Group> groups) {
        this.groups = groups;
    }

    public Group classification(String file) {
        List<Double> probabilities = new ArrayList<>();

        extractTokensFromDoc(file);
        computeProbability(probabilities);

        return maxProbability(probabilities);
    }

    public Group classification(Document document) {
        List<Double> probabilities = new ArrayList<>();

        extractTokensFromString(document.getText());
        computeProbability(probabilities);
        
        return maxProbability(probabilities);
    }

    // Group ids start at 1, list indices at 0
    private Group maxProbability(List<Double> probabilities) {
        int index = max(probabilities);

        return groups.get(index + 1);
    }

    private int max(List<Double> probabilities) {
        int index = 0;
        // An empty list throws IndexOutOfBoundsException here, which happens when groups is empty.
        double max = probabilities.get(0);

        for (int i = 1; i < probabilities.size(); i++) {
            // The strict comparison keeps the first position on ties, e.g. scores [-5, -3, -3]
            // give index 1.
            if (probabilities.get(i) > max) {
                max = probabilities.get(i);
                index = i;
            }
        }
        return index;
    }

    // Naive Bayes: log P(g) + sum of log P(word|g) for each group
    private List<Double> computeProbability(List<Double> probabilities) {
        for (Group gr : this.groups.values()) {
            double value = 0;
            // A word the group has no entry for adds nothing to its sum. Training pads each group
            // with every matrix word, so only words outside the training vocabulary are skipped.
            for (String word : words) {
                if (gr.getWords().containsKey(word)) {
                    Value v = gr.getWords().get(word);
                    // Logs are summed instead of multiplying probabilities so long documents do
                    // not underflow to zero; e.g. a word probability of 0.01 adds about -4.6.
                    value += Math.log(v.getProbability());
                }
            }
            // Prior term: the log of the group's share of all training frequency.
            value += Math.log(gr.getProbability());
            probabilities.add(value);
        }

        return probabilities;
    }

    private void extractTokensFromDoc(String file) {
        this.words = new ArrayList<>();
        HashSet<String> stopWords = Utils.importStopWords();
        Porter porter = new Porter();

        String document = Utils.fileToStringUTF(file);

        // Digits, punctuation, whitespace and a few math symbols all separate tokens, so
        // "abc123def" yields "abc" and "def".
        StringTokenizer st = new StringTokenizer(document,
                "!?|\"' -_@0123456789.,:;#$&%/\\*()<>\t~[]{}=\u223c\u2264\u03b1\u00d7\u00b1");

        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            String token = word.toLowerCase();

            // Only tokens longer than two characters that are not stop words are lowercased and
            // stemmed; any other token keeps its original spelling and case.
            if (!token.contains("?") && token.length() > 2 && !stopWords.contains(token)) {
                word = porter.stripAffixes(token);
            }

            // Null stems and words of three characters or fewer are dropped, and repeats are kept
            // once, so each word counts a single time in the score however often it appears.
            if (word != null && word.length() > 3 && !this.words.contains(word)) {
                this.words.add(word);
            }
        }
    }

    /**
     * Applies the same tokenizing rules as extractTokensFromDoc to text already in memory.
     */
    private void extractTokensFromString(String text) {
        this.words = new ArrayList<>();
        HashSet<String> stopWords = Utils.importStopWords();
        Porter porter = new Porter();

        StringTokenizer st = new StringTokenizer(text,
                "!?|\"' -_@0123456789.,:;#$&%/\\*()<>\t~[]{}=\u223c\u2264\u03b1\u00d7\u00b1");

        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            String token = word.toLowerCase();

            if (!token.contains("?") && token.length() > 2 && !stopWords.contains(token)) {
                word = porter.stripAffixes(token);
            }

            if (word != null && word.length() > 3 && !this.words.contains(word)) {
                this.words.add(word);
            }
        }
    }
}

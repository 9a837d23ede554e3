/*
 * Reduces a word to its Porter stem through one reused opennlp PorterStemmer.
 */
package utilities;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * Porter stemming, handed on to opennlp-tools.
 */
public class Porter {

    private final PorterStemmer stemmer = new PorterStemmer();

    public String stripAffixes(String word) {
        return this.stemmer.stem(word);
    }
}

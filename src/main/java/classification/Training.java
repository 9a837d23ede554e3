/*
 * Builds one Group per topic from database word counts and turns them into naive Bayes parameters.
 * The constructor loads topics, tags and the word matrix through Topic. training() sums each
 * group's word frequencies into totals and attaches each word's Value to its group. It then pads
 * every group with zero-frequency entries for the words it lacks, and sets each group's total,
 * prior and word probabilities.
 */
package classification;

import db.Topic;

import groups.Group;
import groups.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

//CONFORMACION DE J GRUPOS
public class Training {

    private final TreeMap<Integer, ArrayList<String>> classes;
    private final HashMap<Integer, Group> groups;
    private final TreeMap<String, HashMap<Integer, Value>> matrix;
    /**
     * Index k holds group k's total frequency and index 0 the total over all groups; training()
     * fills it.
     */
    private double[] totals;

    /**
     * The tag for id k is read from position k-1, where Topic puts it, so ids must run 1..n.
     */
    public Training() {

        Topic topic = new Topic();
        this.groups = new HashMap<>();

        this.classes = topic.getClasses();
        this.matrix = topic.getMatrix();

        for (Integer id : classes.keySet()) {
            this.groups.put(id, new Group(id,topic.getTags().get(id - 1)));
        }
    }

    // Conformando los J clusters
    public HashMap<Integer, Group> training() {
        this.totals = new double[classes.size() + 1];

        // Per-group word totals; index 0 holds the overall total
        for (Map.Entry<String, HashMap<Integer, Value>> wordEntry : this.matrix.entrySet()) {
            int total = 0;
            for (Map.Entry<Integer, Value> topicEntry : wordEntry.getValue().entrySet()) {
                // Only topic ids from 1 to the number of classes are counted; with three classes,
                // an entry under id 4 adds to no total and joins no group.
                for (int i = 1; i < classes.size() + 1; i++) {
                    if (i == topicEntry.getKey()) {
                        total += topicEntry.getValue().getFrequency();
                        this.totals[topicEntry.getKey()] += topicEntry.getValue().getFrequency();
                        Group g = this.groups.get(topicEntry.getKey());
                        // The group receives the same Value object held in the matrix, not a copy.
                        g.insertWord(wordEntry.getKey(), topicEntry.getValue());
                    }
                }
            }
            this.totals[0] += total;
        }

        // Calculation
        for (int i = 1; i <= this.groups.size(); i++) {
            Group gr = this.groups.get(i);
            for (Map.Entry<String, HashMap<Integer, Value>> wordEntry : this.matrix.entrySet()) {
                if (!gr.getWords().containsKey(wordEntry.getKey())) {
                    gr.insertWord(wordEntry.getKey(), new Value(0D));
                }
            }
            // The total must be set before updateProbability, which divides each frequency by it.
            gr.setTotal(this.totals[i]);
            // Prior: e.g. a group holding 30 of 100 overall counts gets 0.3.
            gr.setProbability(this.totals[i] / this.totals[0]);
            gr.updateProbability();
        }

        return this.groups;
    }

}

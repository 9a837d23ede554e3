/*
 * Loads the training data for classification from the database when constructed. The constructor
 * runs its three queries in a required order. getTopics fills the topic ids and their tags, and
 * getNumWords sets n to the average number of keyword rows per topic. getMatrixTopics then uses
 * both to collect each topic's n most frequent words into a word → (topic id → Value) matrix.
 * Values in classes stay null; only its keys are used.
 */
package db;

import groups.Value;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Topic {

    private final Manager manager;
    private final ArrayList<String> tags;
    private final TreeMap<Integer,ArrayList<String>> classes;
    private final TreeMap<String, HashMap<Integer, Value>> matrix;
    /**
     * Per-topic word limit; must be set before getMatrixTopics builds its LIMIT clause.
     */
    private int n;
    
    public Topic() {
        this.manager = new Manager();
        this.tags = new ArrayList<>();
        this.classes = new TreeMap<>();
        this.matrix = new TreeMap<>();
        this.getTopics();
        this.getNumWords();
        this.getMatrixTopics();
    }
    
    public void getTopics() {
        String sql = "SELECT id, class FROM topics";
        ResultSet rs = results(sql);

        try {
            while (rs.next()) {
                int id = rs.getInt("id");
                String tag = rs.getString("class");

                this.classes.put(id, null);
                // This query has no ORDER BY: each tag goes to position id-1, whatever the row order.
                while (this.tags.size() < id) {
                    // Pads with nulls up to the id, e.g. rows with id 2 then 1 give [null, b] and
                    // then [a, b].
                    this.tags.add(null);
                }
                this.tags.set(id - 1, tag);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Topic.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void getNumWords() {
        String sql = "SELECT AVG(words) FROM(SELECT topic_id, COUNT(*) AS words, SUM(frequency) AS frequency FROM keywords_topic GROUP BY topic_id ORDER BY topic_id) AS m";
        ResultSet rs = results(sql);
        
        try {
            // One row is expected; the average is read from the column labelled avg.
            rs.next();
            this.n = rs.getInt("avg");
        } catch (SQLException ex) {
            Logger.getLogger(Topic.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void getMatrixTopics() {
        for (Map.Entry<Integer, ArrayList<String>> entry : this.classes.entrySet()) {
            Integer key = entry.getKey();
            
            // With topics holding 10, 20 and 30 keyword rows, n is 20 and each topic contributes
            // at most its 20 most frequent words.
            String sql = "SELECT word, frequency FROM keywords_topic WHERE topic_id = " + key + " ORDER BY frequency DESC LIMIT " + n;
            ResultSet rs = results(sql);

            try {
                while (rs.next()) {
                    String word = rs.getString("word");
                    int frequency = rs.getInt("frequency");

                    // A word listed under several topics keeps the count of each of them.
                    HashMap<Integer, Value> values = matrix.getOrDefault(word, new HashMap<>());
                    values.put(key, new Value(frequency));
                    matrix.put(word, values);

                }
            } catch (SQLException ex) {
                Logger.getLogger(Topic.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    public TreeMap<Integer,ArrayList<String>> getClasses() {
        return this.classes;
    }
    
    public ArrayList<String> getTags() {
        return this.tags;
    }
    
    public TreeMap<String, HashMap<Integer, Value>> getMatrix() {
        return this.matrix;
    }
    
    private ResultSet results(String query) {
        return this.manager.getResultSet(query);
    }
}

/*
 * Holds one topic's word table, its total word frequency and its prior probability. After
 * setTotal, updateProbability turns each word's frequency into its share of that total, giving
 * zero-frequency words a small floor.
 */
package groups;

import java.util.TreeMap;

//GRUPO DE PALABRAS
public class Group {

    private int label;//ID TOPIC
    private String tag;//NAME TOPIC
    private final TreeMap<String, Value> words;
    private double total;
    private double probability;

    public Group(int label,String tag) {
        this.label = label;
        this.tag = tag;
        this.words = new TreeMap<>();
    }
    
    //GETS & SETS
    public int getLabel() {
        return label;
    }
    
    public String getTag() {
        return tag;
    }
    
    public void insertWord(String key, Value value) {
        this.words.put(key, value);
    }

    public TreeMap<String, Value> getWords() {
        return this.words;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getProbability() {
        return probability;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }
    
    // Updates the probability of every word in this group
    public void updateProbability(){
        for (Value value : this.words.values()) {
            if(value.getFrequency() == 0){
                // The floor keeps Math.log in Classification finite; a probability of 0 would give
                // negative infinity and rule the group out.
                value.setProbability(0.0000000001);
            }else {
                // E.g. frequency 5 with a total of 50 gives 0.1.
                value.setProbability(value.getFrequency() / this.total);
            }
        }
    }

    @Override
    public String toString() {
        return "Group{" + "label=" + label + ", total=" + total + ", probability=" + probability + ", words=" + words + '}';
    }
}

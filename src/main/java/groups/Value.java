/*
 * Holds one word's frequency in a group, fixed when the object is built, and its probability,
 * which stays 0.0 until setProbability sets it.
 */
package groups;

//FRECUENCIA Y PROBABILIDAD DE UNA PALABRA EN UN GRUPO
public class Value {

    private final double frequency;
    private double probability;

    public Value(double frequency) {
        this.frequency = frequency;
    }

    //GETS & SETS
    public double getFrequency() {
        return frequency;
    }

    public double getProbability() {
        return probability;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }
}

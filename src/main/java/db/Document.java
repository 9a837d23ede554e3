/*
 * Plain holder of a file id, its topic id and its text; the getters and setters only read and
 * write the fields, with no checks on the values.
 */
package db;

/**
 * A file and the topic it is linked to in files_topic; text holds the content to classify.
 */
public class Document {

    private int id;//ID FILE
    private int topicId;//ID TOPIC
    private String text;

    //GETS & SETS
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Reads and inserts file–topic pairs in the files_topic table through a Manager that runs the SQL
 * text. getAll turns each row into a Document with only its id and topic id set. create builds an
 * INSERT from a Document's two integers, runs it, then closes the manager.
 */
package db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DocumentCRUD {
    private final Manager manager;
    
    public DocumentCRUD() {
        this.manager = new Manager();
    }
    
    public List<Document> getAll() {
        List<Document> documents = new ArrayList<>();
        
        String sql = "SELECT file_id, topic_id FROM files_topic";
        ResultSet rs = results(sql);
        
        try {
            while (rs.next()) {
                int fileId = rs.getInt("file_id");
                int topicId = rs.getInt("topic_id");
                Document document = new Document();
                document.setId(fileId);
                document.setTopicId(topicId);
                documents.add(document);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Topic.class.getName()).log(Level.SEVERE, null, ex);
        }
        return documents;
    }
    
    public void create(Document document) {
        String sql = "INSERT INTO files_topic(file_id, topic_id) VALUES(" 
                + document.getId() + "," 
                + document.getTopicId() + ")";
        
        operation(sql);
        manager.close();
    }
    
    private void operation(String query) {
        manager.setResultSet(query);
    }
    
    private ResultSet results(String query) {
        return manager.getResultSet(query);
    }
}

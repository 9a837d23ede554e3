package db;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DocumentCRUDTest {

    @Test
    void linksCreatedOneAfterAnotherAllComeBack() {
        Manager manager = new Manager();
        manager.setResultSet("DELETE FROM files_topic");
        manager.close();

        DocumentCRUD crud = new DocumentCRUD();
        crud.create(document(7, 1));
        crud.create(document(8, 2));

        List<Document> documents = crud.getAll();
        assertEquals(2, documents.size());
        assertEquals(7, documents.get(0).getId());
        assertEquals(1, documents.get(0).getTopicId());
        assertEquals(8, documents.get(1).getId());
        assertEquals(2, documents.get(1).getTopicId());
    }

    private static Document document(int id, int topicId) {
        Document document = new Document();
        document.setId(id);
        document.setTopicId(topicId);
        return document;
    }
}

/*
 * Checks that DocumentCRUD stores each id and topic pair it is given and that getAll returns all
 * of them, after files_topic has been emptied.
 */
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

        // The links are sorted as "id-topic" strings, so the check doesn't depend on the row order
        // getAll returns.
        List<String> links = crud.getAll().stream()
                .map(document -> document.getId() + "-" + document.getTopicId()).sorted().toList();
        assertEquals(List.of("7-1", "8-2"), links);
    }

    private static Document document(int id, int topicId) {
        Document document = new Document();
        document.setId(id);
        document.setTopicId(topicId);
        return document;
    }
}

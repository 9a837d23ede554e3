/*
 * Tests how Training, Classification and the two entry points work together over a small topics
 * table. fillTopics runs once before all tests and refills the tables, so every test reads the
 * same counts: sports has 50+40+30 = 120 words, politics has 40+30+1 = 71, and there are 191 in
 * all. Entry points are started by class name and judged by what they print.
 */
package classification;

import db.Document;
import db.Manager;
import groups.Group;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Training, classification and the two entries on two topics that share the word "game".
 */
class EngineTest {

    @BeforeAll
    static void fillTopics() {
        Manager manager = new Manager();
        // Both tables are emptied first, so the rows below are the only counts the training sees.
        manager.setResultSet("DELETE FROM keywords_topic");
        manager.setResultSet("DELETE FROM topics");
        // Rows stored out of id order: each tag must still go to its own id.
        manager.setResultSet("INSERT INTO topics(id, class) VALUES (2, 'politics'), (1, 'sports')");
        manager.setResultSet("INSERT INTO keywords_topic(topic_id, word, frequency) VALUES "
                + "(1, 'game', 50), (1, 'team', 40), (1, 'score', 30), "
                + "(2, 'vote', 40), (2, 'elect', 30), (2, 'game', 1)");
        manager.close();
    }

    @Test
    void mainPrintsTheTopicOfEachFileOrTheUsage(@TempDir Path dir) throws Exception {
        Path sports = Files.writeString(dir.resolve("sports.txt"), "What a game!");
        Path politics = Files.writeString(dir.resolve("politics.txt"), "Vote and elect.");

        // Both topics hold "game", yet this text is expected to go to sports, whose count for it
        // is 50 against 1.
        assertEquals("1-sports", printed("classification.Main", "config", "stopwords", sports.toString()));
        assertEquals("2-politics", printed("classification.Main", "config", "stopwords", politics.toString()));
        // With one argument instead of three, main is expected to print the usage line rather than
        // a topic.
        assertTrue(printed("classification.Main", sports.toString()).startsWith("java -jar EngineClassification.jar"));
    }

    @Test
    void testEntryClassifiesItsBucketFileWhateverTheArguments() throws Exception {
        // The bucket file may be missing here; the priors alone still name a topic.
        assertTrue(printed("Test").matches("1-sports|2-politics"));
    }

    @Test
    void trainingCountsPriorsAndWordProbabilities() {
        HashMap<Integer, Group> groups = new Training().training();

        // Priors are group totals over the grand total, 120/191 and 71/191. Word probabilities are
        // the word's count over its group's total, 50/120 and 1/71.
        assertEquals(120.0 / 191, groups.get(1).getProbability(), 1e-12);
        assertEquals(71.0 / 191, groups.get(2).getProbability(), 1e-12);
        assertEquals(50.0 / 120, groups.get(1).getWords().get("game").getProbability(), 1e-12);
        assertEquals(1.0 / 71, groups.get(2).getWords().get("game").getProbability(), 1e-12);
        // A word missing from a group is expected to get 1e-10 instead of zero.
        assertEquals(1e-10, groups.get(1).getWords().get("vote").getProbability(), 1e-20);
    }

    @Test
    void classifiesTextInMemory() {
        Document document = new Document();
        document.setText("The team scored in the last game");

        assertEquals("sports", new Classification(new Training().training()).classification(document).getTag());
    }

    // What the main method of the named class prints; Test lives in the default package, which
    // can't be imported, so both are started by name as the java command does.
    private static String printed(String mainClass, String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output is redirected before main is invoked and restored in finally, so System.out is
        // put back even when main throws.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            // args is cast to Object so reflection passes it as the single String[] parameter
            // instead of spreading its elements.
            Class.forName(mainClass).getMethod("main", String[].class).invoke(null, (Object) args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8).trim();
    }
}

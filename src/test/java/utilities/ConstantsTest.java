/*
 * Checks that building a Constants from a file fills its static fields from "KEY = value" lines.
 */
package utilities;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ConstantsTest {

    @Test
    void loadsKeyValueLinesAndLeavesAbsentKeysNull(@TempDir Path dir) throws Exception {
        // A comment line and a blank line are expected to be skipped and the trailing semicolon
        // dropped from DATABASE, while PASSWORD, which is absent, stays null.
        Path file = Files.writeString(dir.resolve("config.txt"),
                "// database\n\nIP = localhost\nPORT = 5433\nDATABASE = topics;\nUSER = reader\n");

        new Constants(file.toString());

        assertEquals("localhost", Constants.IP);
        assertEquals("5433", Constants.PORT);
        assertEquals("topics", Constants.DATABASE);
        assertEquals("reader", Constants.USER);
        assertNull(Constants.PASSWORD);
    }
}

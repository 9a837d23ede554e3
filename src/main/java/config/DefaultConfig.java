/*
 * Reads node, stop-word and database settings from environment variables once, when the class is
 * first initialized.
 */
package config;

public class DefaultConfig {
    
    // Node configuration
    public static final String NODE_URL = System.getenv().get("NODE_URL");
    /**
     * NODE_PORT must hold an integer before first use. Integer.parseInt throws on null or
     * non-numeric text, and class initialization then fails.
     */
    public static final int NODE_PORT = Integer.parseInt(System.getenv().get("NODE_PORT"));
    public static final String STOP_WORDS_PATH = System.getenv().get("STOP_WORDS_PATH");
    
    // DB
    public static final String DB_URL = System.getenv().get("DB_URL");
    public static final String DB_PORT = System.getenv().get("DB_PORT");
    public static final String DB_NAME = System.getenv().get("DB_NAME");
    public static final String DB_USER = System.getenv().get("DB_USER");
    public static final String DB_PASSWORD = System.getenv().get("DB_PASSWORD");
}

/*
 * Runs SQL strings over one lazily opened PostgreSQL connection, shared by every call on the same
 * instance. Each query first asks connection() for a live link, so a Manager can be closed and
 * then used again. Failures are logged, not thrown: reads return null and writes do nothing.
 */
package db;

import config.DefaultConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JDBC connection to PostgreSQL made from DefaultConfig; opened on first use and again after
 * close.
 */
public class Manager {

    private Connection connection;

    private Connection connection() throws SQLException {
        // The connection is reopened when it was never opened or was shut by close().
        if (this.connection == null || this.connection.isClosed()) {
            String url = "jdbc:postgresql://" + DefaultConfig.DB_URL + ":" + DefaultConfig.DB_PORT
                    + "/" + DefaultConfig.DB_NAME;
            this.connection = DriverManager.getConnection(url, DefaultConfig.DB_USER, DefaultConfig.DB_PASSWORD);
        }
        return this.connection;
    }

    // Runs a query; null when it fails
    public ResultSet getResultSet(String query) {
        try {
            // Each call makes a new Statement; the ResultSet is tied to the shared connection, so
            // read it before calling close().
            return connection().createStatement().executeQuery(query);
        } catch (SQLException ex) {
            Logger.getLogger(Manager.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    // Runs an insert or update
    public void setResultSet(String query) {
        try {
            connection().createStatement().executeUpdate(query);
        } catch (SQLException ex) {
            Logger.getLogger(Manager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void close() {
        try {
            if (this.connection != null) {
                this.connection.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Manager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}

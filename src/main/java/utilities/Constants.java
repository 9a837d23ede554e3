/*
 * Loads database connection settings from a key=value text file into static fields shared by every
 * instance, replacing their defaults. Both constructors delegate to load, and the path constructor
 * also closes the stream it opens.
 */
package utilities;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

public class Constants {
    public Constants(String constantsFile) throws Exception {
        try (DataInputStream in = new DataInputStream(new FileInputStream(constantsFile))) {
            load(in);
        }
    }
    
    public Constants(DataInputStream constantsFile) throws Exception {
        load(constantsFile);
    }

    // DATABASE
    public static String IP = "127.0.0.1";
    public static String PORT = "5432";
    public static String DATABASE = "new_storage";
    public static String USER = "postgres";
    public static String PASSWORD = "";
    
    /**
     * After reading, all five settings are replaced from the map, so a key absent from the file
     * sets its field to null.
     */
    public void load(DataInputStream in) throws Exception {
        HashMap<String, String> conf = new HashMap<>();

        String line = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("//") || line.length() == 0) {//COMENTARIOS O LINEAS VACIA
                continue;
            }
            // Tokens split on '=', space and ';', so "PORT = 5433;" gives key PORT and value 5433.
            // A line with only a key throws NoSuchElementException, and tokens after the second
            // are ignored.
            StringTokenizer st = new StringTokenizer(line, "= ;");
            String key = st.nextToken();
            String value = st.nextToken();
            
            // A repeated key keeps its last value.
            conf.put(key,value);//GUARDA EL NOMBRE Y EL VALOR DE LA VARIABLE
        }
        
        IP 				= conf.get("IP");
        PORT 			        = conf.get("PORT");
        DATABASE 		        = conf.get("DATABASE");
        USER 		    	= conf.get("USER");
        PASSWORD 		        = conf.get("PASSWORD");
    }
}

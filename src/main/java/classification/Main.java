/*
 * Trains the groups from the database, then prints the group chosen for the document named by the
 * third argument as "id-tag". With any other number of arguments it prints usage text instead.
 */
package classification;

import groups.Group;

import java.util.HashMap;

public class Main {

    public static void main(String[] args) throws Exception {

        if (args.length == 3) {

            String doc = args[2];
		
            Training t = new Training();
            HashMap<Integer, Group> groups = t.training();

            Classification c = new Classification(groups);
            Group gr = c.classification(doc);

            System.out.println(gr.getLabel() + "-" + gr.getTag());
        } else {
            System.out.println("java -jar EngineClassification.jar config stopwords folder");
            System.out.println("config.txt - archivo de configuraciones");
            System.out.println("stopwords - archivos de stopwords");
            System.out.println("file - archivo a clasificar");
        }
    }
}

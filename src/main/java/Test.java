/*
 * Runs the classification entry point with three fixed arguments, the third naming the document to
 * classify.
 */
import classification.Main;

public class Test {

    public static void main(String[] args) throws Exception {
        args = new String[3];

        args[0] = "BlogConstants.txt";
        args[1] = "stopword.txt";
        args[2] = "/var/www/system/Proxy/bucket/234.txt";

        Main.main(args);
    }

}

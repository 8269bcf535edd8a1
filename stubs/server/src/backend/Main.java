// Stand-in for the app's backend, which can't be had: command-line start of the server.
package backend;

import java.nio.file.Path;
import java.nio.file.Paths;

/** java backend.Main [PORT [SEED_FILE [FILES_DIR]]] — serves on 127.0.0.1:PORT (default 8123) until stopped. */
public final class Main {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        Path seed = Paths.get(args.length > 1 ? args[1] : System.getProperty("backend.seed", "stubs/server/seed.json"));
        Path files = args.length > 2 ? Paths.get(args[2]) : null;
        Backend backend = Backend.start(port, seed, files);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("backend listening at " + backend.baseUrl() + " (files in " + backend.filesDir() + ")");
    }
}

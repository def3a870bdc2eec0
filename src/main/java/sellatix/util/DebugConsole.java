package sellatix.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads debug commands from the standard input and carries them out through the DebugManager
 * (type "help" for the list). Only one console runs at a time.
 */
public class DebugConsole implements Runnable {
    private static DebugConsole instance;
    private Thread thread;

    private DebugConsole() {
    }

    /**
     * Starts the console thread unless it is already running.
     */
    public static synchronized void startInstance() {
        if (instance == null) {
            instance = new DebugConsole();
        }
        // A console that ended with quit or end of input can be started again on a new thread.
        if (instance.thread == null || !instance.thread.isAlive()) {
            instance.thread = new Thread(instance, "DebugConsole");
            // A daemon thread, so a waiting console never keeps the program from exiting.
            instance.thread.setDaemon(true);
            instance.thread.start();
        }
    }

    public void run() {
        DebugManager mgr = DebugManager.instance();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Debug console started; type help for the commands, quit to stop.");
        try {
            while (true) {
                System.out.print("debug> ");
                System.out.flush();
                String line = in.readLine();
                // readLine returns null when the standard input is closed.
                if (line == null || line.trim().equals("quit")) {
                    break;
                }
                try {
                    mgr.execute(line);
                } catch (RuntimeException e) {
                    System.out.println("Command failed: " + e);
                }
            }
        } catch (IOException e) {
            mgr.printStackTrace(e);
        }
        System.out.println("Debug console stopped.");
    }
}

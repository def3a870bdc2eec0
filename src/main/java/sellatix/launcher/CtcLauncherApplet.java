package sellatix.launcher;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher of the program as the relauncher (com.cisco.util.CtcRelauncher) finds it in the
 * launcher jar named in the user's launcher settings: it starts the program again, in a Java
 * runtime of its own whose classes come first from the jar this class was loaded from. The
 * arguments are the program's; those of the form -Dname=value (such as -Dctc.relaunch=true)
 * are system properties of the new runtime, given after the options this runtime was started
 * with. It returns when the program started again ends.
 */
public class CtcLauncherApplet {
    private static final String MAIN_CLASS = "com.cisco.ctc.CtcApplication";

    public static void main(String[] args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(new File(new File(System.getProperty("java.home"), "bin"), "java").getPath());
        // The options of this runtime come first, and the program's -D arguments after them. For
        // the same name the later value is the one that takes effect.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        List<String> programArgs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("-D"))
                command.add(args[i]);
            else
                programArgs.add(args[i]);
        }
        command.add("-cp");
        // The launcher jar comes before the current class path, so its classes are found first.
        command.add(jar().getPath() + File.pathSeparator + System.getProperty("java.class.path"));
        command.add(MAIN_CLASS);
        command.addAll(programArgs);
        // The new runtime shares this console. main waits for it and returns normally whatever its
        // exit code.
        Process p = new ProcessBuilder(command).inheritIO().start();
        p.waitFor();
    }

    /** The jar (or directory) this class was loaded from. */
    private static File jar() throws URISyntaxException {
        return new File(CtcLauncherApplet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }
}

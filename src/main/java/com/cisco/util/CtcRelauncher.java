/*
 * Relaunches the client by loading a launcher applet class from a jar whose path is cached in the
 * user's launcher settings file, then calling that class's main method. checkLauncher reports
 * whether the launcher and network interface versions agree. reLaunch reads the cached path
 * through getIniFileName and getCachedLauncherName, builds an isolated loader with getClassLoader,
 * invokes main with an extra relaunch flag and then exits. Each failing step is logged and shown
 * through ErrorMsg.
 */
package com.cisco.util;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.version.LauncherInterfaceVersion;
import sellatix.version.NetInterfaceVersion;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

/**
 * The purpose of this class is to perform actions that make it possible to
 * relaunch the same CTC with a new implementation.
 *
 */
public class CtcRelauncher
{

    private static SDebug db = new SDebug("CtcRelauncher");
    /**
     * System property read by reLaunch; a true value blocks relaunching a second time.
     */
    private static final String PROP_RELAUNCH = "ctc.relaunch";

    /*
     * Uses the version classes from a separate class, so that any error
     * raised while loading them is thrown inside checkLauncher().
     */
    private static class Checker
    {
        public static boolean checkLauncher()
        {
            LauncherInterfaceVersion lv = new LauncherInterfaceVersion();
            NetInterfaceVersion nv = new NetInterfaceVersion();
            return nv.isCompatibleWith(lv);
        }
    }

    /**
     * Checks whether the launcher works with this client implementation.
     *
     */
    public static boolean checkLauncher()
    {
        boolean result = false;
        try
        {
            // Throwable is caught so that linkage errors count as an incompatible launcher, not
            // just exceptions; any failure leaves the result false.
            result = Checker.checkLauncher();
        }
        catch (Throwable t)
        {
            db.println("Bad Launcher -- relaunch imminent.");
            SDebug.printStackTrace(t);
        }
        return result;
    }

    private static Object[] getAppletArguments(String[] args)
    {
        // Appends the relaunch flag as a final argument, e.g. {"a"} becomes {"a",
        // "-Dctc.relaunch=true"}.
        String[] newArgs = new String[args.length + 1];
        System.arraycopy(args, 0, newArgs, 0, args.length);
        newArgs[args.length] = "-D" + PROP_RELAUNCH + "=true";
        // The array is wrapped so Method.invoke passes it as main's single String[] argument
        // instead of spreading it as varargs.
        return new Object[]{ newArgs };
    }

    /**
     * Relaunch using the cached launcher name.
     *
     */
    public static void reLaunch(String[] args)
    {
        // Boolean.getBoolean is true only when the system property exists and equals "true",
        // ignoring case.
        if (Boolean.getBoolean(PROP_RELAUNCH))
        {
            ErrorMsg.displayError(
                getFrame(),
                NEMC.EID_CTC_RELAUNCH_FAILURE_PARAM_1,
                "Cannot relaunch a relaunched CTC."
            );
        }
        else
        {
            String launcherName = getCachedLauncherName();
            db.println("reLaunch(): launcherName=" + launcherName);
            // If the name lookup or loader creation failed, lcl is null and loadClass fails inside
            // the try below, so that case is reported there as well.
            ClassLoader lcl = getClassLoader(launcherName);
            db.println("reLaunch(): lcl=" + lcl);
            String lca = "sellatix.launcher.CtcLauncherApplet";
            try
            {
                Class<?> mainClass = lcl.loadClass(lca);
                Method lm = mainClass.getMethod(
                    "main",
                    new Class[]{ args.getClass() }
                );
                lm.setAccessible(true);
                // invoke is synchronous, so the new launcher's main runs to its return before this
                // method reaches the exit.
                lm.invoke(null, getAppletArguments(args));
            }
            catch (Exception t)
            {
                SDebug.printStackTrace(t);
                ErrorMsg.displayError(
                    getFrame(),
                    NEMC.EID_CTC_RELAUNCH_FAILURE_PARAM_1,
                    "Unexpected error: " + t.getMessage()
                );
            }
        }
        // Reached on every path, including the error branches, so the current process always ends
        // here.
        System.exit(0);
    }

    /**
     * Constructs the name of the IniFile.
     *
     */
    private static String getIniFileName()
    {
        String fileName;
        String userHome = System.getProperty("user.home");
        String pathPrefix = userHome + File.separator;
        String unixSlash = "/";
        // A "/" separator selects the Unix dot-file name; any other separator selects the Windows
        // ini name.
        if (File.separator.equals(unixSlash))
        {
            fileName = pathPrefix + ".ctclaunchrc";
        }
        else
        {
            fileName = pathPrefix + "CTCLauncher.ini";
        }
        return fileName;
    }

    private static String getCachedLauncherName()
    {
        Properties properties = new Properties();
        try
        {
            properties.load(new FileInputStream(getIniFileName()));
            // Returns null when the file has no such key.
            return properties.getProperty("ctc.launcher.ctc-jar-launcher");
        }
        catch (IOException e)
        {
            SDebug.printStackTrace(e);
            ErrorMsg.displayError(
                getFrame(),
                NEMC.EID_FILE_NOT_FOUND_OR_IO_EX_PARAM_1,
                "Cannot find cached launcher name."
            );
        }
        // Reached only after an IOException; reLaunch then gets a null name.
        return null;
    }

    private static ClassLoader getClassLoader(String launcherName)
    {
        try
        {
            if (launcherName == null)
            {
                // A null name is turned into this exception so it shares the catch below and its
                // error dialog.
                throw new MalformedURLException("No cached launcher name.");
            }
            // No parent class loader is specified.
            URL url[] = new URL[]{ new File(launcherName).toURL() };
            // A null parent means only the bootstrap loader is consulted first, so launcher
            // classes come from the cached jar and not from this client's classpath.
            return new URLClassLoader(url, null);
        }
        catch (MalformedURLException e)
        {
            SDebug.printStackTrace(e);
            ErrorMsg.displayError(
                getFrame(),
                NEMC.EID_CTC_RELAUNCH_FAILURE_PARAM_1,
                "Unable to find class loader."
            );
        }
        return null;
    }

    private static java.awt.Frame getFrame()
    {
        // Every error dialog in this class is therefore shown without an owner frame.
        return null;
    }
}

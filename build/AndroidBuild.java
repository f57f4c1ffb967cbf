/*
 * Runs in one pass from main. For each AAR path, usesSupportLibrary decides whether a jetified
 * copy replaces the AAR. unpack then spreads the AAR's jars into the classes folder and its
 * manifest and res/ into target/aar/<id>; copy writes both kinds of entry. For main AARs with
 * resources, the res folder and the package that manifestPackage reads are collected for a single
 * aapt call. aapt must exit with 0 before test_config.properties is written, because a non-zero
 * exit stops the build with IllegalStateException.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The part of an Android build that Maven lacks, run by maven-antrun-plugin in generate-sources.
 * Arguments: project folder, framework-res.apk, main AARs and test AARs (path lists).
 * Each AAR's classes go to target/classes (test AARs to target/test-classes) and its res/ to aapt;
 * AARs built on the old support libraries are jetified first. aapt then makes R for the app and
 * every library, and the resource APK, which Robolectric finds through test_config.properties.
 */
public class AndroidBuild {
    /**
     * Matches the first package="..." in the raw manifest text; group 1 is the name between the
     * quotes, and no XML is parsed.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Fewer than four arguments throws ArrayIndexOutOfBoundsException before anything is unpacked
     * or written.
     */
    public static void main(String[] args) throws Exception {
        // Made absolute so the paths given to aapt and written into test_config.properties do not
        // depend on the working directory.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path aarDir = target.resolve("aar");
        // One jetifier, built from its default mapping config, serves every AAR in both lists.
        Processor jetifier = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // i is 2 for the main AAR list and 3 for the test list; only i == 2 gives resources to
        // aapt.
        for (int i = 2; i < 4; i++) {
            Path classes = target.resolve(i == 2 ? "classes" : "test-classes");
            // Lists are split on the platform path separator, and empty pieces are skipped, so an
            // empty argument or a doubled separator adds nothing.
            for (String name : args[i].split(File.pathSeparator)) {
                if (name.isEmpty()) {
                    continue;
                }
                File aar = new File(name);
                // Only a trailing .aar is stripped, so lib.aar unpacks its resources into
                // target/aar/lib.
                String id = aar.getName().replaceAll("\\.aar$", "");
                // A rewritten copy goes to target/aar/jetified/<name> and replaces aar for the
                // rest of the loop, so unpack reads the jetified classes.
                if (!jetifier.isNewDependencyFile(aar) && usesSupportLibrary(aar)) {
                    File out = aarDir.resolve("jetified").resolve(aar.getName()).toFile();
                    out.getParentFile().mkdirs();
                    jetifier.transform2(Set.of(new FileMapping(aar, out)), true, false);
                    aar = out;
                }
                Path res = aarDir.resolve(id);
                // Test AARs are unpacked too, so their classes reach test-classes, but their res/
                // is never passed to aapt. A main AAR with no res/ entries adds neither a folder
                // nor a package. A main AAR with res/ but no AndroidManifest.xml fails in
                // manifestPackage with an IOException.
                if (unpack(aar, classes, res) && i == 2) {
                    resDirs.add(res.resolve("res").toString());
                    packages.add(manifestPackage(res.resolve("AndroidManifest.xml")));
                }
            }
        }
        // Created before aapt runs, since -J names it as the folder for the generated R sources.
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // The app's own res/ is the first -S, so for a resource defined both there and in a
        // library, aapt keeps the app's; --auto-add-overlay lets the library folders add resources
        // the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        Path apk = target.resolve("resources.ap_");
        // The library packages are joined with colons so aapt also writes an R class under each
        // library package; -I links against framework-res.apk, and -F writes the packaged
        // resources to target/resources.ap_.
        cmd.addAll(List.of("-I", args[1], "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output and errors to the build log, and waitFor blocks until aapt
        // exits.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Robolectric reads com/android/tools/test_config.properties from the test classpath, so
        // writing it under target/test-classes puts it there.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + manifestPackage(base.resolve("src/main/AndroidManifest.xml")) + "\n");
    }

    /**
     * Extracts classes.jar and libs/*.jar into the classes folder and the manifest and res/ into
     * resDir. Returns whether the AAR has resources.
     */
    private static boolean unpack(File aar, Path classes, Path resDir) throws IOException {
        // Turns true only on a res/ entry; an AAR with just a manifest returns false.
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar)) {
            // Collections.list turns the entry enumeration into a list the for-each can walk.
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Nested jars are read as zips straight from the AAR stream, with no temporary
                // file. All their entries land in the one classes folder, so a path found in two
                // jars keeps the copy read last.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                            // Directory entries and everything under META-INF/ are left out; every
                            // other file is copied.
                            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) {
                                copy(jar, classes.resolve(e.getName()));
                            }
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                    hasRes |= name.startsWith("res/");
                    try (InputStream in = zip.getInputStream(entry)) {
                        copy(in, resDir.resolve(name));
                    }
                }
            }
        }
        return hasRes;
    }

    /** Whether the AAR's classes name the old android.support packages. */
    private static boolean usesSupportLibrary(File aar) throws IOException {
        // An AAR without classes.jar has no code to rewrite and answers false.
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry classesJar = zip.getEntry("classes.jar");
            if (classesJar == null) {
                return false;
            }
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classesJar))) {
                for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                    // Each class-jar entry is read whole and decoded as ISO-8859-1, which maps
                    // every byte to one char, so the ASCII text android/support/ is found byte for
                    // byte; the first hit ends the scan.
                    if (new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads in to its end, which for a ZipInputStream is the end of the current entry only, so the
     * jar loops can go on to the next entry.
     */
    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // Existing files are replaced, so a rerun overwrites the earlier output instead of
        // failing.
        Files.copy(in, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        // A manifest with no package attribute stops the build, with a message naming the file.
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }
}

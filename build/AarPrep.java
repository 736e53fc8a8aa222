/*
 * Prepares the Android libraries for a plain Maven build in one pass of main: it unpacks every
 * AAR, copies its classes onto the main or test class path, rewrites its resources, and then runs
 * a single aapt package over the app's res and each rewritten library res. aapt writes R sources
 * for the app and each library package, plus the resources.ap_ archive. main then edits the
 * generated R files and last writes the properties file pointing at the manifest, that archive and
 * the assets. The macro map from all AARs must be complete before any res is rewritten, since one
 * library may use another's macros.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by pom.xml before compiling): Maven puts no AAR on a class path, so this takes
 * each AAR that the dependency plugin unpacked under target/aar (and target/aar-test), copies its
 * classes into target/classes (target/test-classes), rewrites its res/ into a form that Debian's
 * aapt 1 links (see ../shared/deps.md, section aapt), runs aapt over the app's res and theirs to
 * make R for the app and each library package plus the resource package that Robolectric loads,
 * and writes Robolectric's test_config.properties naming them.
 */
public class AarPrep {
    /**
     * Passed to aapt with -I so android: attributes and styles resolve; the file must exist on the
     * build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The project root comes from the first argument and defaults to the working directory;
        // every other path is resolved against it.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // Only the main AARs are kept in aars: they feed resources and R packages, while test AARs
        // only add classes.
        List<Path> aars = unzipAll(target.resolve("aar-files"), target.resolve("aar"));
        // Classes are copied in sorted AAR order with replacement, so when two AARs hold the same
        // class file the later one wins.
        for (Path aar : aars) copyClasses(aar, classes);
        for (Path aar : unzipAll(target.resolve("aar-test-files"), target.resolve("aar-test"))) copyClasses(aar, testClasses);

        Path resOut = target.resolve("aar-res");
        // Cleared so that the rewritten res of an AAR no longer unpacked is not left behind.
        deleteTree(resOut);
        Map<String, String> macros = new HashMap<>();
        // All macros are gathered first because rewriteRes substitutes @macro references from this
        // one shared map.
        for (Path aar : aars) collectMacros(aar.resolve("res"), macros);
        // -m makes aapt create package directories under -J, --auto-add-overlay lets later -S
        // folders add resources the app res lacks, and -F writes the packaged resource archive.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", target.resolve("generated-sources/r").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // An AAR without a package attribute adds neither res nor an R package.
            if (pkg == null) continue;
            Path res = aar.resolve("res");
            // Empty or absent res folders are not passed, so aapt only gets -S folders with
            // content.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                Path out = resOut.resolve(aar.getFileName());
                rewriteRes(res, out, macros);
                command.add("-S");
                command.add(out.toString());
            }
            // A package gets its own R only when its R.txt is non-empty; the TreeSet drops
            // duplicates and sorts the names.
            if (Files.exists(aar.resolve("R.txt")) && Files.size(aar.resolve("R.txt")) > 0) packages.add(pkg);
        }
        // The app's own package already gets R from the manifest given with -M, so it is not
        // listed again.
        packages.remove("com.peltano.nashik");
        command.add("--extra-packages");
        // Colon-separated, e.g. packages a.b and c.d give "a.b:c.d"; with none the option receives
        // an empty string.
        command.add(String.join(":", packages));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            command.add("-A");
            command.add(assets.toString());
        }
        // Emptied first so that R files of packages no longer listed disappear.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        // inheritIO lets aapt's messages appear in the build output.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        // The first commit holds com.google.android.play.core.client.R itself: it stays the one copy.
        Files.deleteIfExists(target.resolve("generated-sources/r/com/google/android/play/core/client/R.java"));
        // android:lStar (API 31) was stripped above, but core's ColorStateListInflaterCompat reads
        // R.styleable.ColorStateListItem_android_lStar: put the attribute (0x01010647) back in each R, after android:alpha.
        try (Stream<Path> rs = Files.walk(target.resolve("generated-sources/r"))) {
            // Collected into a list first, so files are rewritten only after the walk has finished
            // listing them.
            for (Path r : rs.filter(p -> p.endsWith("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                // Only R files that declare ColorStateListItem and lack the android_lStar index
                // are edited, so a second run leaves a patched file unchanged.
                if (!text.contains("ColorStateListItem = {") || text.contains("ColorStateListItem_android_lStar")) continue;
                // The array's first two entries are matched and the new value is inserted as the
                // third element, shifting later indexes by one: android_lStar takes index 2, alpha
                // moves from 2 to 3 and lStar from 3 to 4.
                text = text.replaceFirst("(ColorStateListItem = \\{\\s*0x010101a5, 0x0101031f),", "$1, 0x01010647,")
                        .replaceFirst("ColorStateListItem_alpha = 2;", "ColorStateListItem_alpha = 3;")
                        .replaceFirst("ColorStateListItem_lStar = 3;", "ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;");
                Files.writeString(r, text);
            }
        }

        // Written under test-classes so it sits on the test class path as
        // com/android/tools/test_config.properties.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        // The assets path is written even when that directory is absent, while aapt only gets -A
        // when it exists.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.peltano.nashik\n");
    }

    /**
     * Sorted so every loop over a directory runs in the same order from build to build; a missing
     * directory yields an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /**
     * Recreates into and unpacks each file into a folder named after it without the .aar suffix,
     * e.g. foo.aar becomes into/foo; the returned folders follow the sorted file order.
     */
    static List<Path> unzipAll(Path files, Path into) throws IOException {
        deleteTree(into);
        List<Path> dirs = new ArrayList<>();
        for (Path file : list(files)) {
            Path dir = into.resolve(file.getFileName().toString().replaceAll("\\.aar$", ""));
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(file))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // Directory entries are skipped because parent folders are created from each
                    // file entry's own path.
                    if (e.isDirectory()) continue;
                    Path out = dir.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    // Files.copy reads only the current entry from the zip stream, so the next
                    // getNextEntry continues with the following entry.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            dirs.add(dir);
        }
        return dirs;
    }

    /**
     * Copies classes.jar first and then each jar in libs in sorted order, so a class also present
     * in a libs jar ends up as the libs copy.
     */
    static void copyClasses(Path aar, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        jars.addAll(list(aar.resolve("libs")));
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // Only .class entries outside META-INF are taken; other resources inside the
                    // jars are not copied.
                    if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF")) continue;
                    Path out = into.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw text, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches a single-line macro element with no nested tags, capturing its name and body text.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path dir : list(res)) {
            // Macros are looked for only in values folders, qualified ones such as values-night
            // included.
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : list(dir)) {
                // Bodies are trimmed; a macro defined in several files or AARs keeps the last
                // value read.
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** The mechanical rewrite of ../shared/deps.md: constructs newer than aapt 1 become ones it links. */
    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        for (Path dir : list(res)) {
            String name = dir.getFileName().toString();
            // Skips folders with a v30 to v39 qualifier, e.g. values-v31 or layout-v30, while
            // values-v21 is kept.
            if (Pattern.compile("-v(3[0-9])\\b").matcher(name).find()) continue;
            boolean values = name.startsWith("values");
            Path outDir = Files.createDirectories(out.resolve(name));
            for (Path f : list(dir)) {
                // Non-XML files such as images are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, outDir.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(f);
                // Macro definitions are dropped, and each @macro/name reference is replaced by its
                // collected value; an unknown name stays as written.
                text = MACRO.matcher(text).replaceAll("");
                // quoteReplacement keeps any $ or \ in a macro value literal rather than reading
                // it as a group reference.
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
                // Removes every android:lStar or app:lStar attribute declaration, style item and
                // inline attribute.
                text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                        .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                        .replaceAll("\\s(android|app):lStar=\"[^\"]*\"", "");
                if (values) {
                    // In values files, id elements become item type="id", format is stripped from
                    // redeclared android: attrs, and a percent dimen such as 50% becomes a
                    // fraction item.
                    text = text.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>")
                            .replaceAll("<item type=\"id\" name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                            .replaceAll("<dimen name=(\"[^\"]*\")>([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
                } else {
                    // In other XML each "@id/ reference becomes "@+id/ so aapt creates the id when
                    // no values file declares it.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(outDir.resolve(f.getFileName()), text);
            }
        }
    }

    /**
     * Reverse sorted order lists children before their folder, so each folder is empty when
     * deleted; a missing path does nothing.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

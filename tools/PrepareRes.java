// Build step (run by exec-maven-plugin in generate-sources, JDK only): unpacks the AARs, puts their classes
// into target/classes, rewrites their res where Debian's aapt (API 29) can't read it, runs aapt once for the
// app and all libraries, writes each library's own R from its R.txt, and tells Robolectric where the
// manifest and resource APK are.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static state is limited to the two root paths. Every other path is derived from them in main or
 * passed in as a parameter.
 */
public class PrepareRes {
    static Path base, target;

    /**
     * args[0] is the project directory, args[1] the build output directory, and args[2] a
     * classpath split on the platform path separator, of which only .aar entries are used. The
     * order is fixed: resources must be rewritten before aapt reads them, and aapt must write
     * R.txt before any library R can be built.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
        // Clearing the extraction and generated-source trees stops files from a dropped library,
        // or an old R class, from surviving a rebuild. The classes tree is only created, never
        // cleared.
        deleteTree(aars);
        deleteTree(gen);
        Files.createDirectories(classes);
        List<Path> libs = new ArrayList<>();
        for (String jar : args[2].split(File.pathSeparator)) {
            if (!jar.endsWith(".aar")) continue;
            // For example, libs/foo-1.2.aar is extracted to aars/foo-1.2.
            Path dir = aars.resolve(Paths.get(jar).getFileName().toString().replace(".aar", ""));
            unzip(Paths.get(jar), dir);
            // Every jar is merged into one shared classes tree. A later jar overwrites any
            // same-named entry from an earlier one.
            for (Path j : jars(dir)) unzip(j, classes);
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            libs.add(dir);
        }
        Files.createDirectories(gen);
        // -m makes aapt create package directories under the -J output. --auto-add-overlay lets
        // library res directories add resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the run before R.txt is read, so no R classes are built from a
        // missing or partial table.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        // A line such as "int string title 0x7f0a0001" maps the key "string title" to "int
        // 0x7f0a0001". The limit of 4 keeps a styleable value like "{ 0x1, 0x2 }" whole in the
        // last field.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        // The set is seeded with the app's package so that no library writes over the app's R.
        // Because add returns false on a repeat, when two libraries share a package only the first
        // writes an R.
        Set<String> done = new HashSet<>(Set.of("com.allatix.cellcleaner"));
        for (Path l : libs) {
            // Libraries lacking R.txt or a manifest get no R class.
            if (!Files.exists(l.resolve("R.txt")) || !Files.exists(l.resolve("AndroidManifest.xml"))) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(l.resolve("AndroidManifest.xml")));
            if (!m.find() || !done.add(m.group(1))) continue;
            writeLibraryR(m.group(1), Files.readAllLines(l.resolve("R.txt")), ids, gen);
        }
        // This properties file points the tests at the app manifest and at the resource APK that
        // aapt has just written.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.allatix.cellcleaner\n");
    }

    /**
     * The library's own R.txt only decides which names to emit. Each value comes from the merged
     * table, so its ids match resources.ap_. Names absent from the merged table are dropped. The
     * TreeMap sorts the inner classes by type name.
     */
    static void writeLibraryR(String pkg, List<String> symbols, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) continue;
            String[] v = value.split(" ", 2);
            // An int[] value is a brace list, so "new int[] " must be prefixed to make it a valid
            // field initializer.
            String init = v[0].equals("int[]") ? "new int[] " + v[1] : v[1];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(v[0]).append(' ').append(f[2]).append(" = ").append(init).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, b) -> out.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    /**
     * Captures the API level at the end of a directory name, e.g. 31 from values-v31.
     */
    static final Pattern QUALIFIED_V = Pattern.compile(".*-v(\\d+)$");

    /**
     * Runs in three passes: delete directories qualified for API 30 or higher, collect every macro
     * from all XML files, then rewrite each file. Collecting first matters because a macro defined
     * in one file may be used in another.
     */
    static void rewriteRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = QUALIFIED_V.matcher(d.getFileName().toString());
            if (m.matches() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
        }
        List<Path> files;
        // The walk happens after the deletions, so files in removed directories are never read.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
            // This covers values and every qualified variant such as values-v21.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from attr declarations that name an android:
                // attribute, whichever order the two attributes come in.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // Macro definitions are removed only after pass two has recorded them.
                s = macro.matcher(s).replaceAll("");
                // A percentage dimen such as 50% becomes a fraction item. Only digits, '.', and
                // '-' before the % are matched.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                // Turning @id/ into @+id/ declares the id at the point where it is used.
                s = s.replace("\"@id/", "\"@+id/").replace("android:lStar=", "app:lStar=");
            }
            // Matching only when the name is followed by < or " means a macro whose name is a
            // prefix of another is not replaced inside that longer name.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            // Only files that actually changed are rewritten.
            if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns classes.jar first, then any jars found in libs/.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(out::add);
        }
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because parent directories are created as files
                // are written. META-INF entries are never extracted.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside the destination is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing path is a no-op. Sorting in reverse puts children before their parents, so each
     * directory is already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Build step, run by Maven before javac (java build/Resources.java FRAMEWORK_RES_APK):
 * <ol>
 * <li>keeps the resource ids that src/main/java/.../R.java and validations/R.java record, by
 * writing a public.xml for each of them that res/ defines (attr and anim: see below);</li>
 * <li>runs Debian's aapt: R for com.solmelia.android (and .validations) and the resource apk that
 * Robolectric loads through com/android/tools/test_config.properties;</li>
 * <li>runs Debian's aidl on src/main/aidl;</li>
 * <li>unpacks the classes.jar of each AAR that Maven copied to target/aar.</li>
 * </ol>
 */
public class Resources {
    static final Path RES = Path.of("src/main/res");
    static final Path TARGET = Path.of("target");

    public static void main(String[] args) throws Exception {
        String framework = args[0];
        Map<String, Integer> ids = new TreeMap<>();
        for (String r : new String[] {"src/main/java/com/solmelia/android/R.java",
                "src/main/java/com/solmelia/android/validations/R.java"}) {
            readIds(Path.of(r), ids);
        }
        Map<String, String> defined = definedResources();
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : defined.entrySet()) {
            Integer id = ids.get(e.getKey());
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // Debian's aapt (v1) needs attr to be the package's first type (0x7f01), where the
            // record has anim: attr keeps its entry numbers under 0x7f01, anim takes a free type.
            if (type.equals("attr") && id != null) {
                id = 0x7f010000 | (id & 0xffff);
            } else if (type.equals("anim")) {
                id = null;
            }
            if (id != null && type.equals("id")) {
                // ids that layouts make with @+id are declared here too: aapt checks public entries
                // before it reads the layouts
                pub.append(String.format("  <item type=\"id\" name=\"%s\" />%n", e.getValue()));
            }
            if (id != null) {
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, e.getValue(), id));
            }
        }
        pub.append("</resources>\n");
        Path publicDir = TARGET.resolve("generated-res/values");
        Files.createDirectories(publicDir);
        Files.writeString(publicDir.resolve("public.xml"), pub);

        // One folder down from the source root, so that the compiler's excludes of the recorded
        // com/solmelia/android/R.java do not match the R that aapt makes
        Path rDir = TARGET.resolve("generated-sources/r/aapt");
        Files.createDirectories(rDir);
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--extra-packages", "com.solmelia.android.validations",
                "-M", "src/main/AndroidManifest.xml", "-S", TARGET.resolve("generated-res").toString(),
                "-S", RES.toString(), "-I", framework, "-J", rDir.toString(),
                "-F", TARGET.resolve("resources.ap_").toString()));
        if (Files.isDirectory(Path.of("src/main/assets"))) {
            aapt.addAll(List.of("-A", "src/main/assets"));
        }
        run(aapt);

        Path aidlOut = TARGET.resolve("generated-sources/aidl");
        Files.createDirectories(aidlOut);
        Path aidlSrc = Path.of("src/main/aidl");
        if (Files.isDirectory(aidlSrc)) {
            List<Path> files = new ArrayList<>();
            try (var s = Files.walk(aidlSrc)) {
                s.filter(p -> p.toString().endsWith(".aidl")).forEach(files::add);
            }
            for (Path f : files) {
                if (Files.readString(f).contains("interface ")) {
                    run(List.of("aidl", "-I" + aidlSrc, "-o" + aidlOut, f.toString()));
                }
            }
        }

        try (var s = Files.list(TARGET.resolve("aar"))) {
            for (Path aar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".aar"))::iterator) {
                String name = aar.getFileName().toString().replace(".aar", "");
                Path dir = Files.createDirectories(TARGET.resolve("aar").resolve(name));
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    Files.copy(zip.getInputStream(zip.getEntry("classes.jar")), dir.resolve("classes.jar"),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        Path config = TARGET.resolve("test-classes/com/android/tools");
        Files.createDirectories(config);
        String root = new File(".").getCanonicalPath() + "/";
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + root + "src/main/AndroidManifest.xml\n"
                + "android_resource_apk=" + root + "target/resources.ap_\n"
                + "android_custom_package=com.solmelia.android\n");
    }

    /** type/name (as R names it) of each int that an R.java records, with its id. */
    static void readIds(Path r, Map<String, Integer> ids) throws IOException {
        Pattern cls = Pattern.compile("class (\\w+)");
        Pattern member = Pattern.compile("public static final int (\\w+)\\s*=\\s*(\\w+);");
        String type = null;
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line);
            if (c.find() && !c.group(1).equals("R")) {
                type = c.group(1);
            }
            Matcher m = member.matcher(line);
            if (m.find() && type != null && !type.equals("styleable")) {
                ids.put(type + "/" + m.group(1), Integer.decode(m.group(2)));
            }
        }
    }

    /** type/R-name of each resource that res/ defines, with its name in the resource files. */
    static Map<String, String> definedResources() throws Exception {
        Map<String, String> defined = new TreeMap<>();
        if (!Files.isDirectory(RES)) {
            return defined;
        }
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        var factory = DocumentBuilderFactory.newInstance();
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(RES)) {
            s.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
            String file = f.getFileName().toString();
            if (file.endsWith(".xml")) {
                Matcher m = newId.matcher(Files.readString(f));
                while (m.find()) {
                    defined.put("id/" + m.group(1), m.group(1));
                }
            }
            if (!type.equals("values")) {
                String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
                defined.put(type + "/" + name, name);
                continue;
            }
            Element root = factory.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) {
                    continue;
                }
                Element e = (Element) n;
                String tag = e.getTagName();
                String name = e.getAttribute("name");
                switch (tag) {
                    case "item":
                        add(defined, e.getAttribute("type"), name);
                        break;
                    case "string-array":
                    case "integer-array":
                        add(defined, "array", name);
                        break;
                    case "declare-styleable":
                        for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling()) {
                            if (a instanceof Element && !((Element) a).getAttribute("name").startsWith("android:")) {
                                add(defined, "attr", ((Element) a).getAttribute("name"));
                            }
                        }
                        break;
                    case "eat-comment":
                    case "public":
                        break;
                    default:
                        add(defined, tag, name);
                }
            }
        }
        return defined;
    }

    static void add(Map<String, String> defined, String type, String name) {
        defined.put(type + "/" + name.replace('.', '_'), name);
    }

    static void run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }
}

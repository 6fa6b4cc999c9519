/*
 * AndroidPrep: turns AARs + app resources into what a plain-Maven Robolectric build needs.
 * JDK only, no dependencies; run with the single-file launcher:  java tools/AndroidPrep.java --opt value ...
 *
 *  1. unzips every AAR of --aar-list / --test-aar-list (dependency:build-classpath -DincludeTypes=aar output,
 *     in pom order) into WORK/aar/NAME; copies classes.jar + libs/*.jar contents into --classes (target/classes:
 *     then kotlinc, javac and surefire all see them) or, for test-scoped AARs, into --test-classes;
 *  2. copies the app's and each AAR's res/ into WORK/res/NAME, rewritten so that aapt1 accepts it:
 *     <id> -> <item type="id">, @macro/ inlined and <macro> dropped, other aapt2-only tags dropped, duplicate
 *     <attr> in a styleable dropped, android:X in a styleable loses its format, % / float in <dimen> -> <item>,
 *     "@id/x" in XML attributes -> "@+id/x" (forward references); references to framework resources/attrs that
 *     the --framework APK lacks are removed or neutralised (see WORK/sanitize-report.txt); a styleable entry
 *     android:X the framework lacks becomes a local attr android_X, so R.styleable.Foo_android_X still exists;
 *  3. runs aapt package: app res first, then AARs as overlays in pom order (--auto-add-overlay) -> --apk;
 *  4. from aapt's R.txt writes R.java: the full symbol set (final ids) for the manifest package, --extra-packages
 *     and every package whose R the --scan-sources use; for each other AAR package only the symbols in that
 *     AAR's own R.txt (what its code can reference);
 *  5. writes Robolectric's com/android/tools/test_config.properties (--test-config).
 * Unchanged AARs are not re-unzipped or re-sanitized (stamps in WORK).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * One instance carries all state through run(): options, framework name sets, macros, owner maps
 * and the report fill up stage by stage, and later stages read what earlier ones left. The fields
 * current and curDir are set per file by sanitizeTree before sanitizeValues or sanitizeXml runs,
 * and index is rebuilt for each res tree, so these helpers only give correct answers when called
 * from inside sanitizeTree.
 */
public class AndroidPrep {
    /**
     * sanitizeXml matches this namespace URI rather than the "android:" prefix, so an attribute
     * counts as a framework one whatever prefix a layout binds to it.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Part of fwKey, so changing this string makes every cached sanitized library tree stale and
     * forces it to be sanitized again.
     */
    static final String TOOL_STAMP = "androidprep-4";
    static final Pattern FW_REF = Pattern.compile("([@?])(\\*?)android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /**
     * Every --key maps to its values in command-line order; a repeated key such as --res adds to
     * the list instead of replacing it.
     */
    final Map<String, List<String>> opts = new HashMap<>();
    /**
     * Keys have the form "type/name", for example "attr/textColor"; loadFramework fills both, and
     * fwPublic holds only the entries aapt flags as public.
     */
    Set<String> fwPublic = new HashSet<>(), fwAll = new HashSet<>();
    /**
     * Macro name to body, gathered from every app and library tree before any file is sanitized,
     * so one tree can expand a macro defined in another.
     */
    final Map<String, String> macros = new HashMap<>();
    /**
     * Sorted, so the generated stub attr file lists names in the same order on every run.
     */
    final Set<String> stubAttrs = new TreeSet<>();
    final List<String> notes = new ArrayList<>();
    /**
     * Zip entry path to the name of the AAR that last wrote it into a classes directory.
     */
    final Map<String, String> classOwner = new HashMap<>();
    /**
     * "first & second" AAR pair to the number of .class entries both contain; a TreeMap keeps the
     * warnings in a stable order.
     */
    final Map<String, Integer> dupClasses = new TreeMap<>();
    final List<String> report = new ArrayList<>();   // what the sanitizer changed, per library (work/sanitize-report.txt)
    /**
     * Counts every rewrite, including the ones restored from cached per-library reports, so the
     * final summary matches what a fresh run would print.
     */
    int changedRefs;
    /**
     * Label put in front of report lines, such as "appcompat/values/values.xml"; set per file by
     * sanitizeTree.
     */
    Path current;

    void rewrote(String what) { changedRefs++; report.add(current + ": " + what); }

    /**
     * "--k v" stores v under k; "--k" followed by another option or by nothing stores "true". So
     * "--aar-list a.txt --x --res r" gives aar-list=[a.txt], x=[true], res=[r]. A value that
     * itself begins with "--" cannot be passed, and any bare word that no key claims throws.
     */
    public static void main(String[] args) throws Exception {
        AndroidPrep p = new AndroidPrep();
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad arg " + args[i]);
            String k = args[i].substring(2), v = (i + 1 < args.length && !args[i + 1].startsWith("--")) ? args[++i] : "true";
            p.opts.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        p.run();
    }

    /**
     * First value of a required option; throws naming the option when it was not given.
     */
    String opt(String k) { List<String> v = opts.get(k); if (v == null) throw new IllegalArgumentException("missing --" + k); return v.get(0); }
    String opt(String k, String d) { List<String> v = opts.get(k); return v == null ? d : v.get(0); }
    List<String> opts(String k) { return opts.getOrDefault(k, List.of()); }

    /**
     * pkg is null when the AAR has no manifest or the manifest has no package attribute; such a
     * library gets no R class.
     */
    record Lib(String name, Path aar, Path dir, String pkg) {}

    void run() throws Exception {
        long t0 = System.currentTimeMillis();
        // Staging happens before any other option is read, so the source mirror is rebuilt even if
        // a later stage fails.
        if (opts.containsKey("stage-to")) stageSources();
        Path work = Paths.get(opt("work"));
        Path classes = Paths.get(opt("classes"));
        Path manifest = Paths.get(opt("manifest"));
        Path fwApk = Paths.get(opt("framework"));
        String aapt = opt("aapt", "aapt");
        Files.createDirectories(work);
        Files.createDirectories(classes);
        if (!Files.exists(fwApk))
            throw new IllegalStateException("no framework resources at " + fwApk + ": apt-get install -y aapt android-framework-res");
        // Only a failure to start the process is reported; the exit code of "aapt version" is
        // ignored, since starting it is all this check needs.
        try { new ProcessBuilder(aapt, "version").redirectErrorStream(true).start().waitFor(); }
        catch (IOException e) { throw new IllegalStateException("cannot run '" + aapt + "': apt-get install -y aapt android-framework-res", e); }

        // 1. AARs (main ones, then test-scoped ones whose classes go to --test-classes)
        List<Path> aars = readList(opt("aar-list"));
        // The test AAR list is optional; readList gives an empty list for a null path.
        List<Path> testAars = readList(opt("test-aar-list", null));
        // Without --test-classes, test-scoped AAR classes go into the main classes directory.
        Path testClasses = Paths.get(opt("test-classes", opt("classes")));
        List<Lib> libs = new ArrayList<>();
        for (Path aar : concat(aars, testAars)) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            // Absolute path, size and modification time together decide whether the unpacked copy
            // is current; any change to one re-unpacks the AAR.
            String stamp = aar.toAbsolutePath() + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
            Path stampFile = dir.resolve(".stamp");
            // The old directory is deleted before unzipping, so entries dropped from a newer AAR
            // do not linger.
            if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
                deleteTree(dir);
                unzip(aar, dir, e -> true);
                Files.writeString(stampFile, stamp);
            }
            // classes.jar and libs/*.jar -> classes dir
            List<Path> jars = new ArrayList<>();
            // Jars under libs/ are sorted so they are copied in the same order on every run, which
            // keeps the overwrite order stable.
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path j : jars)
                unzip(j, testAars.contains(aar) && !aars.contains(aar) ? testClasses : classes, e -> {
                    // Each jar's own manifest, module descriptor and signature files are skipped,
                    // since they have no meaning once entries from many jars share one directory.
                    if (e.equals("META-INF/MANIFEST.MF") || e.endsWith("module-info.class") || e.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) return false;
                    // put returns the earlier owner; only .class entries from a different AAR
                    // count as duplicates, while other shared entries are tracked but never
                    // reported.
                    String prev = classOwner.put(e, name);
                    if (prev != null && !prev.equals(name) && e.endsWith(".class")) dupClasses.merge(prev + " & " + name, 1, Integer::sum);
                    return true;                                      // later AARs (dependencies) overwrite
                });
            libs.add(new Lib(name, aar, dir, manifestPackage(dir.resolve("AndroidManifest.xml"))));
        }

        dupClasses.forEach((k, v) -> notes.add("WARNING: " + v + " class(es) in both " + k + " (align their versions; the later one in the pom wins)"));

        // 2. framework names, macros, sanitized resource copies
        loadFramework(aapt, fwApk, work);
        List<Path> libRes = new ArrayList<>();
        for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("res"))) libRes.add(l.dir.resolve("res"));
        List<Path> appRes = new ArrayList<>();
        for (String r : opts("res")) if (Files.isDirectory(Paths.get(r))) appRes.add(Paths.get(r));
        // App trees are read first and library trees after, so when two trees define the same
        // macro name the later library's body replaces the earlier one.
        for (Path r : concat(appRes, libRes)) collectMacros(r);

        Path resOut = work.resolve("res");
        // The macros hash is part of the key, so a changed macro in any tree forces every library
        // tree to be sanitized again.
        String fwKey = fwApk.toAbsolutePath() + "|" + Files.size(fwApk) + "|" + TOOL_STAMP + "|" + macros.hashCode();
        List<Path> aaptRes = new ArrayList<>();
        int i = 0;
        for (Path r : appRes) {                       // app res: always re-sanitized
            // App trees become app0, app1 and so on, in --res order; the aapt failure message
            // refers to this naming.
            Path out = resOut.resolve("app" + (i++));
            deleteTree(out);
            sanitizeTree(r, out);
            aaptRes.add(out);
        }
        for (Lib l : libs) {
            Path r = l.dir.resolve("res");
            if (!Files.isDirectory(r)) continue;
            Path out = resOut.resolve(l.name);
            Path stampFile = resOut.resolve(l.name + ".stamp");
            // The library stamp joins the AAR stamp with fwKey, so a new AAR, framework APK, tool
            // stamp or macro set each invalidate the sanitized copy.
            String stamp = Files.readString(l.dir.resolve(".stamp")) + "|" + fwKey;
            Path repFile = resOut.resolve(l.name + ".report");
            if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
                deleteTree(out);
                // Remembers where this library's report lines start, so exactly its lines can be
                // saved next to its stamp.
                int before = report.size();
                sanitizeTree(r, out);
                Files.write(repFile, report.subList(before, report.size()));
                Files.writeString(stampFile, stamp);
            } else {
                // On a cache hit the saved lines are replayed into the report and the count, so
                // sanitize-report.txt and the totals stay complete.
                List<String> cached = Files.readAllLines(repFile);
                report.addAll(cached);
                changedRefs += cached.size();
            }
            aaptRes.add(out);
        }
        // stub attrs for android:X styleable entries the framework lacks; scan all sanitized trees for them
        Path stubs = resOut.resolve("_stubs");
        deleteTree(stubs);
        // The sanitized output trees are scanned instead of recording renames during sanitizing,
        // because cached library trees are not sanitized on this run and their renames exist only
        // in their files.
        for (Path r : aaptRes) collectStubAttrs(r);
        if (!stubAttrs.isEmpty()) {
            Files.createDirectories(stubs.resolve("values"));
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : stubAttrs)
                sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.writeString(stubs.resolve("values/androidprep_stub_attrs.xml"), sb.append("</resources>\n").toString());
            // The stub tree is added last, after all app and library trees, in the -S order given
            // to aapt.
            aaptRes.add(stubs);
        }

        Files.write(work.resolve("sanitize-report.txt"), report);

        // 3. aapt
        Path apk = Paths.get(opt("apk"));
        Path gen = Paths.get(opt("gen"));
        Path symDir = work.resolve("symbols");
        // Cleared first so an R.txt from an earlier run can never be read if aapt fails to write a
        // new one.
        deleteTree(symDir);
        Files.createDirectories(symDir);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // --output-text-symbols writes R.txt into symDir, which stage 4 reads; -J also puts aapt's
        // own R.java there, but the R classes in --gen are written from R.txt instead.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", fwApk.toString(), "-F", apk.toString(), "-J", symDir.toString(), "--output-text-symbols", symDir.toString()));
        for (Path r : aaptRes) { cmd.add("-S"); cmd.add(r.toString()); }
        for (String a : opts("assets")) if (Files.isDirectory(Paths.get(a))) { cmd.add("-A"); cmd.add(a); }
        for (Lib l : libs) {
            Path as = l.dir.resolve("assets");
            if (Files.isDirectory(as)) { cmd.add("-A"); cmd.add(as.toString()); }
        }
        // Each --aapt-arg is split on single spaces, so one option can carry several arguments but
        // no argument can contain a space.
        for (String extra : opts("aapt-arg")) cmd.addAll(Arrays.asList(extra.split(" ")));
        // Saved so a failed packaging can be rerun by hand with exactly the same arguments.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so aapt cannot block on a full pipe while this
        // process waits for it.
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        out = out.lines().filter(l -> !l.isBlank()).collect(Collectors.joining("\n"));
        if (!out.isBlank()) System.out.println(out);
        if (rc != 0) throw new RuntimeException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt")
                + " (paths under " + resOut + " are sanitized copies; app0 = the first --res dir)");

        // 4. R classes
        String appPkg = manifestPackage(manifest);
        // The merged R.txt holds the final ids for every resource in the package built above.
        List<Sym> all = readSymbols(symDir.resolve("R.txt"));
        Map<String, Sym> byKey = new HashMap<>();
        // Lookup by "type/name", for example "color/accent", used to give library symbols their
        // merged values.
        for (Sym s : all) byKey.put(s.type + "/" + s.name, s);
        Set<Path> written = new HashSet<>();
        Set<String> done = new HashSet<>();
        // Insertion order keeps the manifest package first; the set also removes packages named
        // both by option and by source scan.
        Set<String> fullPkgs = new LinkedHashSet<>(List.of(appPkg));
        // Each --extra-packages value may list several packages separated by ':' or ','.
        for (String e : opts("extra-packages")) for (String p : e.split("[:,]")) if (!p.isBlank()) fullPkgs.add(p.trim());
        for (String src : opts("scan-sources")) fullPkgs.addAll(scanRPackages(Paths.get(src)));
        // The framework's own R comes from the platform, so no R is written for package android
        // even if the sources refer to android.R.
        fullPkgs.remove("android");
        // done records each package already given an R, so a library whose package got a full R
        // above is skipped below.
        for (String p : fullPkgs) if (done.add(p)) written.add(writeR(gen, p, all, true));
        int libR = 0;
        for (Lib l : libs) {
            // Libraries without a package, or whose package already has an R, get nothing more.
            if (l.pkg == null || !done.add(l.pkg)) continue;
            Path rtxt = l.dir.resolve("R.txt");
            List<Sym> wanted = Files.exists(rtxt) ? readSymbols(rtxt) : List.of();
            // An empty R.txt, or none in a library without res, gives no R at all; only a library
            // with res and no R.txt gets every merged symbol.
            if (wanted.isEmpty()) {
                if (Files.isDirectory(l.dir.resolve("res")) && !Files.exists(rtxt)) { written.add(writeR(gen, l.pkg, all, false)); libR++; }  // no R.txt: full R
                continue;
            }
            List<Sym> syms = new ArrayList<>();
            int missing = 0;
            for (Sym w : wanted) {
                Sym s = byKey.get(w.type + "/" + w.name);
                // A symbol the merged resources lack still gets a field, 0 or an empty array, so
                // the library's code that names it still compiles.
                if (s == null) { missing++; s = new Sym(w.isArray, w.type, w.name, w.isArray ? "{ }" : "0"); }
                syms.add(s);
            }
            if (missing > 0) notes.add(l.pkg + ".R: " + missing + " symbol(s) not in the merged resources, written as 0/{ }");
            // Library R fields are written without final, unlike the full R classes above.
            written.add(writeR(gen, l.pkg, syms, false));
            libR++;
        }
        // Any regular file under --gen not written on this run is deleted, so that directory must
        // hold only files this tool generates; emptied directories stay.
        if (Files.isDirectory(gen))                                           // drop R.java files no longer wanted
            try (Stream<Path> st = Files.walk(gen)) {
                for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) if (!written.contains(f)) Files.delete(f);
            }

        // 5. Robolectric test config
        String tc = opt("test-config", null);
        if (tc != null) {
            Path tcp = Paths.get(tc);
            Files.createDirectories(tcp.toAbsolutePath().getParent());
            Properties pp = new Properties();
            // Absolute, normalized paths let the tests find the APK and manifest whatever their
            // working directory is.
            pp.setProperty("android_resource_apk", apk.toAbsolutePath().normalize().toString());
            pp.setProperty("android_merged_manifest", manifest.toAbsolutePath().normalize().toString());
            pp.setProperty("android_custom_package", appPkg);
            try (Writer w = Files.newBufferedWriter(tcp)) { pp.store(w, "written by tools/AndroidPrep.java"); }
        }
        for (String n : notes) System.out.println("[androidprep] " + n);
        // Counts: libs is main plus test AARs, aaptRes includes the stub tree when one was made,
        // and the rewrite count includes replayed cached reports.
        System.out.printf("[androidprep] %d AARs, %d res dirs, %d symbols, R for %d app + %d library packages, %d rewrites for aapt1/framework (see sanitize-report.txt), %.1fs%n",
                libs.size(), aaptRes.size(), all.size(), fullPkgs.size(), libR, changedRefs, (System.currentTimeMillis() - t0) / 1000.0);
    }

    // ---------------------------------------------------------------- framework
    void loadFramework(String aapt, Path fwApk, Path work) throws Exception {
        // First line of the cache is the APK key; every further line is one framework resource
        // name with a public marker.
        Path cache = work.resolve("framework-names.txt");
        // Unlike the library stamps, this key uses the modification time, so a replaced APK of the
        // same size still re-dumps.
        String key = fwApk.toAbsolutePath() + " " + Files.size(fwApk) + " " + Files.getLastModifiedTime(fwApk).toMillis();
        List<String> lines;
        if (Files.exists(cache) && Files.readAllLines(cache).get(0).equals(key)) {
            lines = Files.readAllLines(cache);
        } else {
            // Errors are discarded; only stdout lines matching the spec pattern are used.
            Process p = new ProcessBuilder(aapt, "dump", "resources", fwApk.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            lines = new ArrayList<>(List.of(key));
            // Matches lines such as "spec resource 0x01010000 android:attr/theme:
            // flags=0x40000000" and captures "attr/theme" and the flags in hex.
            Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x(\\w+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(l);
                    // Bit 0x40000000 of the flags is the public flag the code tests: "+attr/theme"
                    // marks a public name and "-" one that exists only privately.
                    if (m.find()) lines.add(((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0 ? "+" : "-") + m.group(1));
                }
            }
            // A dump of under 1000 lines, key line included, is taken as a failed read, so a
            // broken APK never becomes a cached name list.
            if (p.waitFor() != 0 || lines.size() < 1000) throw new RuntimeException("aapt cannot read framework " + fwApk);
            Files.write(cache, lines);
        }
        // The key line is skipped; each remaining line goes into fwAll, and those marked '+' also
        // into fwPublic.
        for (String l : lines.subList(1, lines.size())) {
            fwAll.add(l.substring(1));
            if (l.charAt(0) == '+') fwPublic.add(l.substring(1));
        }
    }

    /** true if a framework reference like @android:color/x, ?android:attr/x, @*android:style/y resolves. */
    boolean fwKnown(String type, String name, boolean priv) {
        // A private reference such as "@*android:style/y" is checked against all framework names,
        // a plain one only against the public names.
        String k = type + "/" + name;
        return priv ? fwAll.contains(k) : fwPublic.contains(k);
    }

    /** checks every android: reference in a value string; returns false if any is unknown. */
    boolean refsOk(String v) {
        // A value that never mentions "android:" needs no check.
        if (v == null || !v.contains("android:")) return true;
        Matcher m = FW_REF.matcher(v);
        while (m.find()) {
            // A reference without a type, such as "@android:white", cannot be looked up and is let
            // through; one starting with '?' and no type counts as an attr.
            String type = m.group(3) != null ? m.group(3) : (m.group(1).equals("?") ? "attr" : null);
            if (type == null) continue;
            if (!fwKnown(type, m.group(4), !m.group(2).isEmpty())) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- macros
    void collectMacros(Path res) throws Exception {
        // Only direct children of each values file's root are looked at, and files whose text
        // lacks "<macro" are not even parsed.
        for (Path f : valuesFiles(res)) {
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            Document d = parse(f);
            for (Element e : children(d.getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    /**
     * Up to ten rounds, so a macro whose body names another macro expands fully. An unknown name
     * is left as it was, and since it stays in the text the loop runs to the guard; a cycle of
     * macros also stops there. quoteReplacement keeps '$' and '\' in bodies literal.
     */
    String expandMacros(String v) {
        if (v == null || !v.contains("@macro/")) return v;
        for (int guard = 0; guard < 10 && v.contains("@macro/"); guard++) {
            Matcher m = MACRO_REF.matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    // ---------------------------------------------------------------- sanitizing
    /** per res tree: dir name -> resource keys defined there ("color/x" for values, "x" for files) */
    final Map<String, Set<String>> index = new HashMap<>();

    void buildIndex(List<Path> files, Path res) {
        index.clear();
        for (Path f : files) {
            Path rel = res.relativize(f);
            if (rel.getNameCount() != 2) continue;
            String dir = rel.getName(0).toString(), fn = rel.getFileName().toString();
            Set<String> keys = index.computeIfAbsent(dir, k -> new HashSet<>());
            // Non-values files are keyed by name up to the first dot, so "bg.9.png" and "bg.xml"
            // both give "bg".
            if (!dir.startsWith("values")) { keys.add(fn.replaceFirst("\\..*$", "")); continue; }
            try {
                // A values file that fails to parse adds no keys; its contents then never count as
                // a fallback.
                for (Element e : children(parse(f).getDocumentElement())) keys.add(valueKey(e));
            } catch (Exception ignored) { }
        }
    }

    /**
     * An item takes its type attribute and any "*-array" becomes array, so <string-array name="x">
     * gives "array/x" and <item type="id" name="y"> gives "id/y".
     */
    static String valueKey(Element e) {
        String t = e.getTagName();
        if (t.equals("item")) t = e.getAttribute("type");
        else if (t.endsWith("-array")) t = "array";
        return t + "/" + e.getAttribute("name");
    }

    /** does a less version-specific directory (same other qualifiers, or the bare type dir) define key? */
    boolean hasFallback(String dir, String key) {
        // Only directories ending in -vN can have a fallback. "layout-land-v31" checks
        // "layout-land" and then "layout"; "values-v31" checks "values" twice. A directory with no
        // -vN returns false, so nothing in it is ever dropped for a fallback.
        String noV = dir.replaceFirst("-v\\d+$", "");
        if (noV.equals(dir)) return false;
        String bare = dir.replaceFirst("-.*$", "");
        return index.getOrDefault(noV, Set.of()).contains(key) || index.getOrDefault(bare, Set.of()).contains(key);
    }

    /**
     * Directory name of the file being sanitized, read by sanitizeValues when it asks hasFallback.
     */
    String curDir;

    void sanitizeTree(Path res, Path out) throws Exception {
        List<Path> files;
        // Files are sorted, and the whole tree is indexed before the first file is processed, so
        // fallback lookups see every directory.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        buildIndex(files, res);
        for (Path f : files) {
            Path rel = res.relativize(f);
            if (rel.getNameCount() != 2) continue;                 // res/<dir>/<file> only
            String dir = rel.getName(0).toString(), fn = rel.getFileName().toString();
            Path target = out.resolve(rel);
            Files.createDirectories(target.getParent());
            // XML under raw* directories is data, not resources, and is copied unchanged like
            // every non-XML file.
            boolean xml = fn.endsWith(".xml") && !dir.startsWith("raw");
            if (!xml) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
            Document d;
            // A file that does not parse is copied as it is, leaving aapt to accept or reject it.
            try { d = parse(f); } catch (Exception e) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
            // Inside a directory named res, the label gets the parent directory's name in front,
            // such as "appcompat/values/values.xml"; otherwise it is the path inside the tree.
            current = res.getParent() != null && res.getFileName().toString().equals("res") ? res.getParent().getFileName().resolve(rel) : rel;
            curDir = dir;
            int before = report.size();
            boolean changed = dir.startsWith("values") ? sanitizeValues(d, f) : sanitizeXml(d.getDocumentElement(), f);
            // A non-values file that needed any rewrite and has a twin in a less version-specific
            // directory is left out entirely, so the twin is used; its own rewrite lines are
            // replaced by a single entry. Values files are never dropped whole; sanitizeValues
            // drops single entries instead.
            if (!dir.startsWith("values") && report.size() > before && hasFallback(dir, fn.replaceFirst("\\..*$", ""))) {
                changedRefs -= report.size() - before;                  // framework-dependent file with an older twin: leave it out
                report.subList(before, report.size()).clear();
                rewrote("file dropped (falls back to the less version-specific one)");
                continue;
            }
            // An unchanged file is copied byte for byte rather than written back through the DOM,
            // so its formatting stays intact.
            if (changed) write(d, target); else Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    boolean sanitizeValues(Document d, Path f) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        // children() returns a snapshot list, so elements can be replaced or removed while this
        // loop runs.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                case "id": {                                       // aapt2 shorthand
                    // The new <item type="id"> keeps only the name of the <id> it replaces.
                    Element n = d.createElement("item");
                    n.setAttribute("type", "id");
                    n.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(n, e);
                    changed = true;
                    continue;
                }
                case "macro": case "overlayable": case "public-group": case "staging-public-group":
                case "staging-public-group-final": case "java-symbol":
                    // These tags are dropped outright; no report line is written for them.
                    root.removeChild(e); changed = true; continue;
                case "declare-styleable": {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String n = a.getAttribute("name");
                        // A repeated attr name in the same styleable keeps only its first entry.
                        if (!seen.add(n)) { e.removeChild(a); changed = true; continue; }
                        // This first rewrite, stripping format and enum or flag children from a
                        // known framework attr, sets changed but writes no report line.
                        if (n.startsWith("android:") && (a.hasAttribute("format") || a.getFirstChild() != null)) {
                            a.removeAttribute("format");                          // aapt1: no redefining framework attrs
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            changed = true;
                        }
                        if (n.startsWith("android:") && !fwKnown("attr", n.substring(8), false)) {
                            // For example android:foo, unknown to the framework, becomes
                            // android_foo; collectStubAttrs later defines that name as a local
                            // attr.
                            a.setAttribute("name", "android_" + n.substring(8));   // keeps R.styleable.X_android_n
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            rewrote("styleable " + e.getAttribute("name") + ": " + n + " -> android_" + n.substring(8)); changed = true;
                        }
                    }
                    continue;
                }
                case "style": {
                    // A style that has a less version-specific twin and would need any change is
                    // dropped whole, so the twin is used unaltered.
                    if (hasFallback(curDir, valueKey(e)) && !styleOk(e)) {
                        root.removeChild(e); rewrote("style " + e.getAttribute("name") + " dropped (falls back to the less version-specific one)"); changed = true; continue;
                    }
                    String parent = e.getAttribute("parent");
                    if (!parent.isEmpty()) {
                        String ep = expandMacros(parent);
                        // A parent written as "android:Theme.X" is checked as
                        // "@android:style/Theme.X"; the attribute itself keeps the form it was
                        // written in, expanded if it held a macro.
                        String p = ep.startsWith("android:") ? "@android:style/" + ep.substring(8) : ep;
                        if (!refsOk(p)) { e.removeAttribute("parent"); rewrote("style " + e.getAttribute("name") + ": dropped parent " + parent); changed = true; }
                        else if (!ep.equals(parent)) { e.setAttribute("parent", ep); changed = true; }
                    }
                    for (Element it : children(e)) {
                        String n = it.getAttribute("name");
                        // Items are checked in order: an unknown framework attr name drops the
                        // item; otherwise macros are expanded first, then a value naming a missing
                        // framework resource also drops it.
                        if (n.startsWith("android:") && !fwKnown("attr", n.substring(8), false)) { e.removeChild(it); rewrote("style " + e.getAttribute("name") + ": dropped item " + n); changed = true; continue; }
                        changed |= expandText(it);
                        if (!refsOk(it.getTextContent())) { e.removeChild(it); rewrote("style " + e.getAttribute("name") + ": dropped item " + n + "=" + it.getTextContent().trim()); changed = true; }
                    }
                    continue;
                }
                case "dimen": {                                    // aapt2 allows fractions/floats in <dimen>
                    String v = e.getTextContent().trim();
                    // References and plain dimensions such as "-1.5dp" keep the <dimen> tag and go
                    // on to the default checks. Anything else is rewritten: "50%" becomes an item
                    // of type dimen with no format, "0.5" gets format float.
                    if (!v.isEmpty() && !v.startsWith("@") && !v.startsWith("?") && !v.matches("-?[0-9.]+(dp|dip|sp|px|pt|in|mm)")) {
                        Element n = d.createElement("item");
                        n.setAttribute("type", "dimen");
                        n.setAttribute("name", e.getAttribute("name"));
                        if (!v.endsWith("%")) n.setAttribute("format", "float");
                        n.setTextContent(v);
                        root.replaceChild(n, e);
                        changed = true;
                        continue;
                    }
                }
                // fall through
                default: {
                    changed |= expandText(e);
                    // Macros are expanded before the reference check, so a macro that expands to a
                    // missing framework resource is caught too.
                    if (!refsOk(e.getTextContent())) {
                        // a value pointing at a framework resource this framework lacks: keep the resource, neutral value
                        String was = e.getTextContent().trim();
                        if (hasFallback(curDir, valueKey(e))) {
                            root.removeChild(e); rewrote(tag + " " + e.getAttribute("name") + " dropped (falls back to the less version-specific one): " + was); changed = true; continue;
                        }
                        // For example <color name="x">@android:color/missing</color> becomes
                        // "#00000000"; a tag with no neutral value, such as style or attr, is
                        // removed and noted.
                        String neutral = neutralValue(tag, e.getAttribute("type"));
                        if (neutral == null) { root.removeChild(e); notes.add("dropped " + tag + "/" + e.getAttribute("name") + " in " + f); }
                        else { while (e.getFirstChild() != null) e.removeChild(e.getFirstChild()); e.setTextContent(neutral); }
                        rewrote(tag + " " + e.getAttribute("name") + ": " + was + " -> " + (neutral == null ? "(dropped)" : neutral)); changed = true;
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Runs the same tests as the style branch of sanitizeValues, expanding macros itself but
     * changing nothing, so it can decide whether to drop the whole style before any of it is
     * edited.
     */
    boolean styleOk(Element style) {
        String parent = expandMacros(style.getAttribute("parent"));
        if (!parent.isEmpty() && !refsOk(parent.startsWith("android:") ? "@android:style/" + parent.substring(8) : parent)) return false;
        for (Element it : children(style)) {
            String n = it.getAttribute("name");
            if (n.startsWith("android:") && !fwKnown("attr", n.substring(8), false)) return false;
            if (!refsOk(expandMacros(it.getTextContent()))) return false;
        }
        return true;
    }

    static String neutralForRef(String v) {
        Matcher m = Pattern.compile("@\\*?android:(\\w+)/[\\w.]+").matcher(v.trim());
        return m.matches() ? neutralValue(m.group(1), "") : null;
    }

    /**
     * The tag names the kind, except for <item>, where the type attribute does; a string becomes
     * empty and any kind not listed gives null.
     */
    static String neutralValue(String tag, String type) {
        String t = tag.equals("item") ? type : tag;
        switch (t) {
            case "color": case "drawable": return "#00000000";
            case "dimen": return "0dp";
            case "integer": return "0";
            case "bool": return "false";
            case "string": return "";
            case "fraction": return "0%";
            default: return null;
        }
    }

    boolean expandText(Element e) {
        boolean changed = false;
        // Recurses into child elements, so macros inside string markup such as <b> are expanded
        // too; both text and CDATA nodes are handled.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                String v = n.getNodeValue(), x = expandMacros(v);
                if (!x.equals(v)) { n.setNodeValue(x); changed = true; }
            } else if (n.getNodeType() == Node.ELEMENT_NODE) changed |= expandText((Element) n);
        }
        return changed;
    }

    /** layouts, drawables, colors, anims, xml: drop android:X attributes the framework lacks or whose value does. */
    boolean sanitizeXml(Element e, Path f) {
        boolean changed = false;
        NamedNodeMap at = e.getAttributes();
        // Attributes are walked from the last index down, since removing one shifts the indices of
        // those after it.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            String v = a.getValue(), x = expandMacros(v);
            // Applies to every attribute value, not just the android namespace, and runs after
            // macro expansion.
            if (x.startsWith("@id/")) x = "@+id/" + x.substring(4);               // aapt1: forward id references
            if (!x.equals(v)) { a.setValue(x); changed = true; }
            // The attribute name is unknown to the framework: it is removed whatever its value.
            boolean bad = ANDROID_NS.equals(a.getNamespaceURI()) && !fwKnown("attr", a.getLocalName(), false);
            if (!bad && !refsOk(x)) {
                // A known attribute whose value names a missing framework resource gets a neutral
                // value when one exists; otherwise the next line removes it.
                String neutral = neutralForRef(x);                   // e.g. android:color="@android:color/system_x"
                if (neutral != null) { a.setValue(neutral); rewrote("<" + e.getTagName() + "> " + a.getName() + "=" + x + " -> " + neutral); changed = true; continue; }
            }
            if (bad || !refsOk(x)) { e.removeAttributeNode(a); rewrote("<" + e.getTagName() + "> dropped " + a.getName() + "=" + x); changed = true; }
        }
        // Recursion covers the whole tree; the file counts as changed if any element below
        // changed.
        for (Element c : children(e)) changed |= sanitizeXml(c, f);
        return changed;
    }

    void collectStubAttrs(Path res) throws IOException {
        for (Path f : valuesFiles(res)) {
            String s = Files.readString(f);
            // Runs on the sanitized copies, so it finds renames made in earlier runs as well as in
            // this one.
            Matcher m = Pattern.compile("<attr name=\"android_(\\w+)\"").matcher(s);
            while (m.find()) stubAttrs.add(m.group(1));
        }
    }

    // ---------------------------------------------------------------- R
    record Sym(boolean isArray, String type, String name, String value) {}

    static List<Sym> readSymbols(Path rtxt) throws IOException {
        List<Sym> out = new ArrayList<>();
        for (String l : Files.readAllLines(rtxt)) {
            // Lines look like "int color accent 0x7f050000" or "int[] styleable Foo { ... }"; the
            // limit of four parts keeps an array value, spaces and all, in the last field. Shorter
            // lines are skipped.
            String[] p = l.trim().split(" ", 4);
            if (p.length < 4) continue;
            out.add(new Sym(p[0].equals("int[]"), p[1], p[2], p[3]));
        }
        return out;
    }

    /** packages whose R the sources use: "import a.b.R", "import a.b.R.x", "a.b.R.type.name", or bare "R.type." (own package) */
    static Set<String> scanRPackages(Path root) throws IOException {
        Set<String> out = new TreeSet<>();
        if (!Files.isDirectory(root)) return out;
        Pattern pkgP = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        // "import a.b.R" gives a.b and has neither a member nor an alias, so bare R in that file
        // means a.b.R; "import a.b.R.string" or "import a.b.R as XR" still add a.b but leave bare
        // R pointing at the file's own package.
        Pattern imp = Pattern.compile("^\\s*import\\s+([\\w.]+)\\.R(\\.\\w+)*(\\s+as\\s+\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
        // Matches a fully qualified use such as "com.x.y.R.string.name", giving com.x.y; package
        // segments must start with a lower-case letter, and the lookbehind keeps the match from
        // starting inside a longer name.
        Pattern fq = Pattern.compile("(?<![\\w.])((?:[a-z]\\w*\\.)+[a-z]\\w*)\\.R\\.[a-z]+\\.");
        Pattern bare = Pattern.compile("(?<![\\w.])R\\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)\\.");
        List<Path> files;
        try (Stream<Path> st = Files.walk(root)) {
            files = st.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String t = Files.readString(f);
            Matcher m = imp.matcher(t);
            boolean imported = false;
            while (m.find()) { out.add(m.group(1)); if (m.group(2) == null && m.group(3) == null) imported = true; }
            m = fq.matcher(t);
            while (m.find()) out.add(m.group(1));
            Matcher pk = pkgP.matcher(t);
            // Bare R.type. in a file that did not import a plain R adds the file's own package; a
            // file with no package line adds nothing.
            if (!imported && pk.find() && bare.matcher(t).find()) out.add(pk.group(1));
        }
        return out;
    }

    static Path writeR(Path gen, String pkg, List<Sym> syms, boolean fin) throws IOException {
        Map<String, List<Sym>> byType = new TreeMap<>();
        // TreeMap orders the nested classes by type name, so the output text is stable and the
        // compare-before-write below works.
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrep.java from aapt output */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        String mod = fin ? "public static final " : "public static ";
        for (Map.Entry<String, List<Sym>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            Set<String> seen = new HashSet<>();
            for (Sym s : t.getValue()) {
                // Within one type the first symbol of a name wins; later duplicates are skipped,
                // since a class cannot declare a field twice.
                if (!seen.add(s.name)) continue;
                // An array value "{ 1, 2 }" becomes "new int[] { 1, 2 }"; an empty one "{ }"
                // becomes "new int[] { }".
                if (s.isArray) sb.append("    ").append(mod).append("int[] ").append(s.name).append(" = ").append(s.value.replace("{", "new int[] {")).append(";\n");
                else sb.append("    ").append(mod).append("int ").append(s.name).append(" = ").append(s.value).append(";\n");
            }
            sb.append("  }\n");
        }
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        String text = sb.append("}\n").toString();
        // Writing only when the text differs keeps the file's modification time, so incremental
        // compilers need not rebuild against an unchanged R.
        if (!Files.exists(f) || !Files.readString(f).equals(text)) Files.writeString(f, text);  // keep mtime if unchanged
        return f;
    }

    // ---------------------------------------------------------------- sources in the build
    /** Mirrors each --stage-from tree into --stage-to, less the files named in --left-out (one path a line,
     *  relative to the project root; '#' starts a comment). The compilers read only the mirror. */
    void stageSources() throws IOException {
        // Left-out entries are compared with each source's path relative to this root, with '/'
        // separators.
        Path root = Paths.get(opt("project-root", ".")).toAbsolutePath().normalize();
        Path to = Paths.get(opt("stage-to"));
        Set<String> out = new HashSet<>();
        if (opts.containsKey("left-out") && Files.exists(Paths.get(opt("left-out"))))
            for (String l : Files.readAllLines(Paths.get(opt("left-out")))) {
                // Text from '#' to the end of the line is removed, so "app/src/main/java/a/B.kt #
                // note" leaves "app/src/main/java/a/B.kt"; blank lines are skipped.
                l = l.replaceFirst("#.*", "").trim();
                if (!l.isEmpty()) out.add(l);
            }
        // The mirror is rebuilt from nothing on each run, so a source deleted or newly left out
        // disappears from it.
        deleteTree(to);
        int in = 0, left = 0;
        for (String from : opts("stage-from")) {
            Path src = Paths.get(from).toAbsolutePath().normalize();
            if (!Files.isDirectory(src)) continue;
            try (var s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String n = f.getFileName().toString();
                    // Only .kt and .java files are mirrored; any other file in the source trees is
                    // not copied.
                    if (!n.endsWith(".kt") && !n.endsWith(".java")) continue;
                    if (out.contains(root.relativize(f).toString().replace('\\', '/'))) { left++; continue; }
                    Path d = to.resolve(src.relativize(f).toString());
                    Files.createDirectories(d.getParent());
                    // Copies without replacing, so two --stage-from trees holding the same
                    // relative path stop the run at the second copy.
                    Files.copy(f, d);
                    in++;
                }
            }
        }
        System.out.println("[AndroidPrep] sources in the build: " + in + ", left out: " + left);
    }

    // ---------------------------------------------------------------- utils
    static List<Path> readList(String file) throws IOException {
        List<Path> l = new ArrayList<>();
        if (file == null || !Files.exists(Paths.get(file))) return l;
        // Entries are split on the platform path separator or newlines, so on Linux
        // "a.aar:b.aar\nc.aar" gives three paths; a missing file gives an empty list.
        for (String s : Files.readString(Paths.get(file)).trim().split("[" + Pattern.quote(File.pathSeparator) + "\\n]+"))
            if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        // The first package="..." anywhere in the manifest text is taken, without parsing the XML.
        Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns a snapshot list of element children, so callers may remove or replace children
        // while looping over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    static { DBF.setNamespaceAware(true); }

    static Document parse(Path f) throws Exception {
        DocumentBuilder b = DBF.newDocumentBuilder();
        b.setErrorHandler(null);
        return b.parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        // An identity transform writes the DOM back as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // An entry whose normalized path leaves dest, such as "../x", is skipped.
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest.normalize())) continue;
                Files.createDirectories(t.getParent());
                // Parent directories come from each file's path, since directory entries are
                // skipped; REPLACE_EXISTING lets a later jar overwrite an earlier one's entry.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists each child before its parent, so each directory is empty when it
            // is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    @SafeVarargs
    static <T> List<T> concat(List<T>... ls) { List<T> o = new ArrayList<>(); for (List<T> l : ls) o.addAll(l); return o; }
}

/*
 * ARouter's route tables, made by ARouter's own annotation processor (arouter-compiler) after Kotlin has compiled.
 * JDK only, run with the single-file launcher:  java tools/RouteTables.java --opt value ...
 *
 *  1. ARouter 1.5 is written against the old support library: like Android's jetifier, this rewrites its names
 *     (android.support.v4.app.Fragment, ActivityCompat, ActivityOptionsCompat, android.support.annotation.*) to
 *     AndroidX in the constant pools of arouter-api's classes in --classes and of the processor jars in --apt
 *     (copies go to --work/apt).
 *  2. Finds the classes that carry @Route in --sources (the sources in the build) and runs javac -proc:only
 *     with the processor on them as compiled classes (@Route is kept in class files), module --module; the
 *     generated ARouter$$Root/Group/Providers classes go to --gen, which javac compiles with the Java sources
 *     (Java types not compiled yet, e.g. binding classes, are read from --sources).
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class RouteTables {
    static final String[][] JETIFY = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].substring(2), args[i + 1]);
        Path classes = Paths.get(o.get("classes")), work = Paths.get(o.get("work")), gen = Paths.get(o.get("gen"));

        // 1. jetify arouter-api (in the class output) and the processor jars
        int n = 0;
        Path arouter = classes.resolve("com/alibaba/android/arouter");
        if (Files.isDirectory(arouter))
            try (Stream<Path> s = Files.walk(arouter)) {
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(f), out = jetify(in);
                    if (out != in) { Files.write(f, out); n++; }
                }
            }
        Path aptOut = work.resolve("apt");
        Files.createDirectories(aptOut);
        List<String> processorPath = new ArrayList<>();
        try (Stream<Path> s = Files.list(Paths.get(o.get("apt")))) {
            for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar")).sorted()::iterator) {
                Path copy = aptOut.resolve(jar.getFileName());
                jetifyJar(jar, copy);
                processorPath.add(copy.toString());
            }
        }

        // 2. the classes with @Route, by their sources
        Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
        Pattern routed = Pattern.compile("@Route\\s*\\([^)]*\\)\\s*(?:@\\w+(?:\\([^)]*\\))?\\s*)*(?:(?:public|internal|open|abstract|final|data)\\s+)*(?:class|object)\\s+(\\w+)");
        List<String> names = new ArrayList<>();
        try (Stream<Path> s = Files.walk(Paths.get(o.get("sources")))) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))::iterator) {
                String src = Files.readString(f);
                if (!src.contains("@Route")) continue;
                Matcher p = pkg.matcher(src), m = routed.matcher(src);
                while (m.find()) names.add((p.find(0) ? p.group(1) + "." : "") + m.group(1));
            }
        }
        deleteTree(gen);
        Files.createDirectories(gen);
        if (names.isEmpty()) { System.out.println("[RouteTables] no @Route class in the build"); return; }
        Path tmp = work.resolve("apt-classes");
        deleteTree(tmp);
        Files.createDirectories(tmp);
        String cp = classes + File.pathSeparator + Files.readString(Paths.get(o.get("classpath-file"))).trim();
        List<String> javac = new ArrayList<>(List.of("-proc:only", "-implicit:none", "-nowarn",
                "-processorpath", String.join(File.pathSeparator, processorPath),
                "-processor", "com.alibaba.android.arouter.compiler.processor.RouteProcessor",
                "-AAROUTER_MODULE_NAME=" + o.get("module"), "-classpath", cp, "-sourcepath", o.get("sources"), "-s", gen.toString(), "-d", tmp.toString()));
        javac.addAll(names);
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        int rc = compiler.run(null, null, null, javac.toArray(new String[0]));
        if (rc != 0) throw new IllegalStateException("arouter-compiler failed (" + rc + ")");
        long made;
        try (Stream<Path> s = Files.walk(gen)) { made = s.filter(p -> p.toString().endsWith(".java")).count(); }
        System.out.println("[RouteTables] " + n + " arouter-api classes jetified; " + names.size()
                + " @Route classes -> " + made + " route table sources in " + gen);
    }

    static void jetifyJar(Path in, Path out) throws IOException {
        try (ZipInputStream zi = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zi.getNextEntry()) != null; ) {
                byte[] b = zi.readAllBytes();
                if (e.getName().endsWith(".class")) b = jetify(b);
                zo.putNextEntry(new ZipEntry(e.getName()));
                zo.write(b);
                zo.closeEntry();
            }
        }
    }

    /** Rewrites the UTF-8 constants of a class file; returns the same array when nothing changed. */
    static byte[] jetify(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(c.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF(), t = s;
                    for (String[] r : JETIFY) t = t.replace(r[0], r[1]);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                default -> throw new IOException("constant tag " + tag);
            }
        }
        if (!changed) return c;
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}

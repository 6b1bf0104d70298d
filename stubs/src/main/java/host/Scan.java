// Host stand-in (the Forge loader): lists a mod root's files and scans its classes' annotations with ASM, as FML does.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class Scan {
    private Scan() {
    }

    public static List<String> list(URL dir) throws IOException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(dir.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) dir.openConnection();
            String prefix = connection.getEntryName() + "/";
            try (JarFile jar = connection.getJarFile()) {
                jar.stream().map(JarEntry::getName).filter(n -> n.startsWith(prefix) && n.length() > prefix.length())
                        .map(n -> n.substring(prefix.length()).split("/")[0]).distinct().forEach(names::add);
            }
        } else {
            try (Stream<Path> children = Files.list(toPath(dir))) {
                children.forEach(p -> names.add(p.getFileName().toString()));
            }
        }
        return names;
    }

    static Path toPath(URL url) {
        try {
            return Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(url.toString(), e);
        }
    }

    static ModFileScanData scan(URL root) throws IOException {
        ModFileScanData data = new ModFileScanData();
        if ("jar".equals(root.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            read(in, data);
                        }
                    }
                }
            }
        } else {
            try (Stream<Path> files = Files.walk(toPath(root))) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    try (InputStream in = Files.newInputStream(p)) {
                        read(in, data);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
            }
        }
        return data;
    }

    private static void read(InputStream in, ModFileScanData data) throws IOException {
        new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
            private Type clazz;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                clazz = Type.getObjectType(name);
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return collect(descriptor, ElementType.TYPE, clazz.getClassName());
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.METHOD, name + descriptor);
                    }
                };
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.FIELD, name);
                    }
                };
            }

            private AnnotationVisitor collect(String descriptor, ElementType target, String member) {
                Map<String, Object> values = new HashMap<>();
                // Only annotations are recorded here, while FML's scan also adds a class entry for
                // each class with its parent type and interfaces.
                data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
                return new Values(values);
            }
        }, ClassReader.SKIP_CODE);
    }

    private static final class Values extends AnnotationVisitor {
        private final Map<String, Object> values;

        Values(Map<String, Object> values) {
            super(Opcodes.ASM9);
            this.values = values;
        }

        @Override
        public void visit(String name, Object value) {
            values.put(name, value);
        }

        @Override
        public void visitEnum(String name, String descriptor, String value) {
            // An enum value is stored as its bare constant name, while FML stores an EnumHolder
            // that also keeps the enum's type descriptor.
            values.put(name, value);
        }

        @Override
        public AnnotationVisitor visitArray(String name) {
            List<Object> list = new ArrayList<>();
            values.put(name, list);
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String n, Object value) {
                    list.add(value);
                }

                @Override
                public void visitEnum(String n, String descriptor, String value) {
                    list.add(value);
                }
            };
        }
    }
}

/*
 * Walks the folder named by the first argument and collects every path ending in .class. It then
 * rewrites each collected file in place with ASM. Each class is read, passed through a
 * ClassRemapper whose Remapper swaps the first matching prefix from PREFIXES, and written back.
 * Because the first match wins, specific entries such as ViewPager must precede broader ones such
 * as android/support/v4/view/.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build-time tool: rewrites the android.support class names in the class files under a folder to
 * their androidx and material names (the Jetifier step that a Gradle build would do).
 */
public class Remap {
    /** Old prefix, new prefix: the first that matches wins. */
    static final String[][] PREFIXES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] prefix : PREFIXES) {
                    if (name.startsWith(prefix[0])) {
                        // Keeps the suffix after the old prefix, so
                        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
                        // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                        return prefix[1] + name.substring(prefix[0].length());
                    }
                }
                // Names matching no prefix pass through unchanged.
                return name;
            }
        };
        List<Path> classes;
        // The list is filled before any file is rewritten, and try-with-resources closes the
        // directory stream.
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flag 0, ASM computes neither frames nor stack sizes; it keeps those it reads,
            // since only names change.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}

// Stand-in for Minecraft 1.20.1: en_us translations, read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    /**
     * Minecraft's default language loads only the game's own en_us file, and other namespaces'
     * translations come later from resource packs.
     */
    private void load() {
        try {
            for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                for (String namespace : host.Scan.list(root)) {
                    URL lang = Language.class.getClassLoader().getResource("assets/" + namespace + "/lang/en_us.json");
                    if (lang != null) {
                        try (InputStreamReader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }
}

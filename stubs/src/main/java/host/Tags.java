// Host stand-in (the game's data loader): item tags read from data/<namespace>/tags/items/<path>.json on the classpath.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public final class Tags {
    private static final Map<ResourceLocation, Set<ResourceLocation>> ITEM_TAGS = new ConcurrentHashMap<>();

    private Tags() {
    }

    public static boolean has(ResourceLocation tag, ResourceLocation item) {
        return item != null && items(tag).contains(item);
    }

    public static Set<ResourceLocation> items(ResourceLocation tag) {
        Set<ResourceLocation> cached = ITEM_TAGS.get(tag);
        if (cached != null) {
            return cached;
        }
        Set<ResourceLocation> values = new HashSet<>();
        String path = "data/" + tag.m_135827_() + "/tags/items/" + tag.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(Tags.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Every matching file on the classpath is merged here, and the "replace" and
                    // "required" fields are ignored, while vanilla tag loading lets "replace" drop
                    // entries from earlier packs.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (id.startsWith("#")) {
                            values.addAll(items(new ResourceLocation(id.substring(1))));
                        } else {
                            values.add(new ResourceLocation(id));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ITEM_TAGS.put(tag, values);
        return values;
    }
}

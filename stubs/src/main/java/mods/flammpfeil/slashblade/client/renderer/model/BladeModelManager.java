// Stand-in for SlashBlade: Resharped: loads and caches blade models by location.
package mods.flammpfeil.slashblade.client.renderer.model;

import java.util.HashMap;
import java.util.Map;

import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;
import mods.flammpfeil.slashblade.init.DefaultResources;
import net.minecraft.resources.ResourceLocation;

public class BladeModelManager {
    private static final BladeModelManager INSTANCE = new BladeModelManager();
    public WavefrontObject defaultModel = new WavefrontObject(DefaultResources.resourceDefaultModel);
    private final Map<ResourceLocation, WavefrontObject> cache = new HashMap<>();

    public static BladeModelManager getInstance() {
        return INSTANCE;
    }

    public WavefrontObject getModel(ResourceLocation location) {
        return location == null ? defaultModel : cache.computeIfAbsent(location, WavefrontObject::new);
    }
}
